package videoplayer

/** Told by PlayPauseButton when the player it shows starts or stops playing. */
interface PlayStateListener {
    /**
     * [playing] is true when playback starts and false when it stops.
     */
    fun onPlayingChanged(playing: Boolean)
}
