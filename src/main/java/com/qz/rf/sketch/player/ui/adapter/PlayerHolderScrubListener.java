package com.qz.rf.sketch.player.ui.adapter;

import android.view.View;

import videoplayer.ProgressListener;

import app.player.PlayTracker;
import kotlin.Unit;

import com.qz.rf.sketch.base.data.response.EpisodeInfo;
import com.qz.rf.sketch.player.databinding.ItemPlayerBinding;

/**
 * Routes progress text to the holder's time views and manages controls during scrubbing.
 */
public final class PlayerHolderScrubListener implements ProgressListener {
    public final PlayerAdapter.PlayerHolder holder;

    @Override
    public final void onPositionChanged(String str) {
        this.holder.binding.positionTime.setText(str);
    }

    @Override
    public final void onScrubPositionChange(String str) {
        PlayerAdapter.PlayerHolder playerHolder = this.holder;
        // A null position ends scrubbing: hide the scrub time and show the controls again.
        if (str == null) {
            playerHolder.binding.scrubTime.setVisibility(View.INVISIBLE);
            playerHolder.showControls();
            EpisodeInfo episodeInfo = playerHolder.episode;
            // With no episode, only the controls are restored.
            if (episodeInfo != null) {
                episodeInfo.available(ep -> { PlayTracker.INSTANCE.togglePlayer(ep.getPlay_id(), ep.getId(), ep.getVersion(), playerHolder, true); return Unit.INSTANCE; });
                return;
            }
            return;
        }
        playerHolder.binding.currentTime.setText(str);
        ItemPlayerBinding itemPlayerBinding = playerHolder.binding;
        itemPlayerBinding.scrubTime.setVisibility(View.VISIBLE);
        // The pending auto-hide is cancelled so controls stay visible while scrubbing.
        itemPlayerBinding.controllerLayout.removeCallbacks(playerHolder.hideRunnable);
    }

    @Override
    public final void onScrubbingChanged(boolean z) {
    }

    @Override
    public final void onDurationChanged(String str) {
        PlayerAdapter.PlayerHolder playerHolder = this.holder;
        // The same duration text goes to both the total and duration labels.
        playerHolder.binding.totalTime.setText(str);
        playerHolder.binding.durationTime.setText(str);
    }

    public PlayerHolderScrubListener(PlayerAdapter.PlayerHolder playerHolder) {
        this.holder = playerHolder;
    }
}
