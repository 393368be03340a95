/*
 * Stores a player holder's playing state and passes it to the activity only when that holder sits
 * at the adapter's selected position.
 */
package com.qz.rf.sketch.player.ui.adapter;

import videoplayer.PlayStateListener;

public final class PlayerHolderStateListener implements PlayStateListener {
    public final PlayerAdapter.PlayerHolder holder;
    public final PlayerAdapter adapter;

    @Override
    public final void onPlayingChanged(boolean playing) {
        PlayerAdapter.PlayerHolder playerHolder = this.holder;
        playerHolder.playing = playing;
        PlayerAdapter playerAdapter = this.adapter;
        // For example, with selectedPosition 3, a holder bound at 3 updates the activity, while
        // one at 2 only records its own state.
        if (playerHolder.getBindingAdapterPosition() == playerAdapter.selectedPosition) {
            playerAdapter.activity.setPlaying(playing);
        }
    }

    public PlayerHolderStateListener(PlayerAdapter.PlayerHolder playerHolder, PlayerAdapter playerAdapter) {
        this.holder = playerHolder;
        this.adapter = playerAdapter;
    }
}
