// Stands in for BannerViewPager's BaseViewHolder (com.zhpan.bannerview): a RecyclerView holder with a per-id cache of found views.
package com.zhpan.bannerview;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    /** Views already found in itemView, by id; the adapter fills it. */
    public final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
