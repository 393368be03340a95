/*
 * Records the player's playing state on a home video holder and updates the play button from it
 * together with the holder's scrubbing flag, which HomeVideoScrubListener sets.
 */
package com.qz.rf.sketch.player.ui.adapter;

import android.view.View;

import videoplayer.PlayStateListener;

public final class HomeVideoVisibilityListener implements PlayStateListener {
    public final HomeRecommendAdapter.VideoHolder holder;

    @Override
    public final void onPlayingChanged(boolean playing) {
        HomeRecommendAdapter.VideoHolder videoHolder = this.holder;
        // The state is stored so the scrub listener can use it when scrubbing changes.
        videoHolder.playing = playing;
        // The icon hides only while playing and not scrubbing; otherwise it shows.
        videoHolder.getBinding().playButton.setVisibility(playing && !videoHolder.scrubbing ? View.INVISIBLE : View.VISIBLE);
    }

    public HomeVideoVisibilityListener(HomeRecommendAdapter.VideoHolder videoHolder) {
        this.holder = videoHolder;
    }
}
