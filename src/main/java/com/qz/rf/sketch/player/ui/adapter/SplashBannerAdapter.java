package com.qz.rf.sketch.player.ui.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.qz.rf.sketch.player.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * Banner pages where each item is a drawable resource id shown in one image view.
 */
public final class SplashBannerAdapter extends BaseBannerAdapter<Integer> {
    @Override
    public final int getLayoutId() {
        return R.layout.layout_splach_banner;
    }

    @Override
    public final void bindData(BaseViewHolder baseViewHolder, Object obj) {
        Integer num = (Integer) obj;
        // A null holder or item leaves the page unchanged.
        if (baseViewHolder != null && num != null) {
            int bannerImg = R.id.banner_img;
            int intValue = num.intValue();
            // Views found once are cached in the holder by id.
            SparseArray views = baseViewHolder.views;
            // The lookup goes through the holder cache so findViewById runs once per holder.
            View view = (View) views.get(bannerImg);
            if (view == null) {
                view = baseViewHolder.itemView.findViewById(bannerImg);
                views.put(bannerImg, view);
            }
            // Only an ImageView gets the image; any other view type is ignored.
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(intValue);
            }
        }
    }
}
