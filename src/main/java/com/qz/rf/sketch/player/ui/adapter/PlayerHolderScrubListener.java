/*
 * Drives an episode player item's time labels and controls from the player's progress callbacks.
 * Position and duration text go straight to the holder's binding. While a scrub position is
 * reported, the scrub time shows and the pending hide of the controls is cancelled. A null
 * position ends the scrub, shows the controls and calls PlayTracker for the holder's episode.
 */
package com.qz.rf.sketch.player.ui.adapter;

import android.view.View;

import videoplayer.ProgressListener;

import app.player.PlayTracker;
import kotlin.Unit;

import com.qz.rf.sketch.base.data.response.EpisodeInfo;
import com.qz.rf.sketch.player.databinding.ItemPlayerBinding;

public final class PlayerHolderScrubListener implements ProgressListener {
    public final PlayerAdapter.PlayerHolder holder;

    @Override
    public final void onPositionChanged(String position) {
        this.holder.binding.positionTime.setText(position);
    }

    @Override
    public final void onScrubPositionChange(String position) {
        PlayerAdapter.PlayerHolder playerHolder = this.holder;
        if (position == null) {
            playerHolder.binding.scrubTime.setVisibility(View.INVISIBLE);
            playerHolder.showControls();
            EpisodeInfo episodeInfo = playerHolder.episode;
            if (episodeInfo != null) {
                // The lambda returns Unit.INSTANCE because available takes a Kotlin function.
                // togglePlayer receives the episode's play id, id and version, along with this
                // holder and true.
                episodeInfo.available(ep -> { PlayTracker.INSTANCE.togglePlayer(ep.getPlay_id(), ep.getId(), ep.getVersion(), playerHolder, true); return Unit.INSTANCE; });
            }
            return;
        }
        playerHolder.binding.currentTime.setText(position);
        ItemPlayerBinding itemPlayerBinding = playerHolder.binding;
        itemPlayerBinding.scrubTime.setVisibility(View.VISIBLE);
        // Cancels any hideRunnable still pending on controllerLayout so it does not run during the
        // scrub.
        itemPlayerBinding.controllerLayout.removeCallbacks(playerHolder.hideRunnable);
    }

    @Override
    public final void onScrubbingChanged(boolean scrubbing) {
    }

    @Override
    public final void onDurationChanged(String duration) {
        PlayerAdapter.PlayerHolder playerHolder = this.holder;
        playerHolder.binding.totalTime.setText(duration);
        playerHolder.binding.durationTime.setText(duration);
    }

    public PlayerHolderScrubListener(PlayerAdapter.PlayerHolder playerHolder) {
        this.holder = playerHolder;
    }
}
