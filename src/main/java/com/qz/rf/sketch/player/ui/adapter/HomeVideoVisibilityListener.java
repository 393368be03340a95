package com.qz.rf.sketch.player.ui.adapter;

import videoplayer.PlayStateListener;

/**
 * Tracks play state on the holder so the play icon can combine it with scrubbing.
 */
public final class HomeVideoVisibilityListener implements PlayStateListener {
    public final HomeRecommendAdapter.VideoHolder holder;

    @Override
    public final void onPlayingChanged(boolean z) {
        HomeRecommendAdapter.VideoHolder videoHolder = this.holder;
        videoHolder.playing = z;
        // The icon hides (4 is INVISIBLE) only while playing and not scrubbing; otherwise it shows
        // (0).
        videoHolder.getBinding().playButton.setVisibility(z && !videoHolder.scrubbing ? 4 : 0);
    }

    public HomeVideoVisibilityListener(HomeRecommendAdapter.VideoHolder videoHolder) {
        this.holder = videoHolder;
    }
}
