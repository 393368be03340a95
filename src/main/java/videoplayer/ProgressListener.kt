package videoplayer

/** TimelineBar's callbacks: the texts of the position, scrub position and duration. */
interface ProgressListener {
    fun onPositionChanged(position: String)

    /** The scrub position text, or null when scrubbing ends. */
    fun onScrubPositionChange(position: String?)

    /**
     * [scrubbing] tells whether a scrub is under way.
     */
    fun onScrubbingChanged(scrubbing: Boolean)

    fun onDurationChanged(duration: String)
}
