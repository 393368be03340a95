// Stands in for BannerViewPager's BaseBannerAdapter (com.zhpan.bannerview): a RecyclerView adapter whose subclass names the page layout (getLayoutId) and binds a page (bindData).
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    private final List<T> pages = new ArrayList<>();

    /** The page layout resource. */
    public abstract int getLayoutId();

    /** Binds one page's item to its holder. */
    public abstract void bindData(BaseViewHolder<T> holder, Object item);

    /** The pages shown, one item each. */
    public void setData(List<? extends T> data) {
        pages.clear();
        pages.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new BaseViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        bindData(holder, pages.get(position));
    }

    @Override
    public int getItemCount() {
        // One item per page; BannerViewPager's adapter reports a huge count to loop.
        return pages.size();
    }
}
