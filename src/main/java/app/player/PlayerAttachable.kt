package app.player

import androidx.media3.exoplayer.ExoPlayer

/**
 * A render (a view holder) that can show a shared player. PlayTracker and PlayerInstance move one
 * player between renders with these calls.
 */
interface PlayerAttachable {
    fun attachPlayer(player: ExoPlayer)

    /**
     * Gives the player up so another render can take it.
     */
    fun detachPlayer(player: ExoPlayer)

    /** Whether the render may take a player now. */
    val isActive: Boolean
}
