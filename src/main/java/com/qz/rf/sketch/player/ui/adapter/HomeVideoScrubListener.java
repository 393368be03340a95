/*
 * Keeps a home video card's overlay in step with the player's scrubbing callbacks, acting on the
 * VideoHolder it was built with. A non-null scrub position shows the scrub time and hides the info
 * layout, and a null one reverses this. The scrubbing state is written to the holder and shared
 * with HomeVideoVisibilityListener, which reads it together with playing to decide whether the
 * play button shows.
 */
package com.qz.rf.sketch.player.ui.adapter;

import android.view.View;

import videoplayer.ProgressListener;

import com.qz.rf.sketch.base.data.response.HomeRecommendBean;

public final class HomeVideoScrubListener implements ProgressListener {
    public final HomeRecommendAdapter.VideoHolder holder;

    @Override
    public final void onPositionChanged(String position) {
    }

    @Override
    public final void onScrubPositionChange(String position) {
        HomeRecommendAdapter.VideoHolder videoHolder = this.holder;
        // A null position ends the scrub display. When the holder has a bean, its available call
        // receives a ScrubPositionChangeAction for this holder.
        if (position == null) {
            videoHolder.getBinding().scrubTime.setVisibility(View.INVISIBLE);
            videoHolder.getBinding().infoLayout.setVisibility(View.VISIBLE);
            HomeRecommendBean homeRecommendBean = videoHolder.getBean();
            if (homeRecommendBean != null) {
                homeRecommendBean.available(new ScrubPositionChangeAction(videoHolder));
            }
            return;
        }
        videoHolder.getBinding().currentTime.setText(position);
        videoHolder.getBinding().scrubTime.setVisibility(View.VISIBLE);
        videoHolder.getBinding().infoLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onScrubbingChanged(boolean scrubbing) {
        HomeRecommendAdapter.VideoHolder videoHolder = this.holder;
        videoHolder.scrubbing = scrubbing;
        videoHolder.getBinding().playButton.setVisibility(!scrubbing && videoHolder.playing ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public final void onDurationChanged(String duration) {
        this.holder.getBinding().totalTime.setText(duration);
    }

    public HomeVideoScrubListener(HomeRecommendAdapter.VideoHolder videoHolder) {
        this.holder = videoHolder;
    }
}
