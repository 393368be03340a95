/*
 * Keeps a single Player at a time as its listener: setPlayer moves the listener registration from
 * the old player to the new one, and onEvents re-derives the icon through updateState whenever
 * playback state, play-when-ready or the available commands change. The playing flag holds the
 * last state reported, so the PlayStateListener hears only real transitions and not every event.
 */
package com.qz.rf.sketch.base.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import com.qz.rf.sketch.base.R
import videoplayer.PlayStateListener

/**
 * Shows srcPause while its player plays and srcPlay otherwise, and tells the listener when that
 * changes. Taps are left to the owner.
 */
class PlayPauseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Player.Listener {

    private val playDrawable: Drawable?
    private val pauseDrawable: Drawable?
    private var player: Player? = null
    private var listener: PlayStateListener? = null
    /**
     * Starts false to match the play drawable set in init, so nothing is reported until a player
     * is actually playing.
     */
    private var playing = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PlayPauseButton, defStyleAttr, 0)
        playDrawable = array.getDrawable(R.styleable.PlayPauseButton_srcPlay)
        pauseDrawable = array.getDrawable(R.styleable.PlayPauseButton_srcPause)
        array.recycle()
        setImageDrawable(playDrawable)
    }

    fun setPlayer(player: Player?) {
        // Setting the same player again returns early, so this view is never added twice as its
        // listener.
        if (this.player === player) return
        this.player?.removeListener(this)
        this.player = player
        player?.addListener(this)
        // Runs at once because the new player sends no event for the state it is already in; a
        // null player shows play and reports false if it had been playing.
        updateState()
    }

    fun setListener(listener: PlayStateListener) {
        this.listener = listener
    }

    override fun onEvents(player: Player, events: Player.Events) {
        if (events.containsAny(
                Player.EVENT_PLAYBACK_STATE_CHANGED,
                Player.EVENT_PLAY_WHEN_READY_CHANGED,
                Player.EVENT_AVAILABLE_COMMANDS_CHANGED
            )
        ) {
            updateState()
        }
    }

    private fun updateState() {
        // Playing means Util.shouldShowPlayButton would hide the play button; with no player it is
        // false.
        val nowPlaying = player?.let { !Util.shouldShowPlayButton(it) } ?: false
        setImageDrawable(if (nowPlaying) pauseDrawable else playDrawable)
        if (playing != nowPlaying) {
            playing = nowPlaying
            listener?.onPlayingChanged(nowPlaying)
        }
    }
}
