/*
 * Wraps one TimelineBar call as a Runnable so it can be posted or delayed; the mode fixed at
 * construction picks which call runs.
 */
package app.widget

import com.qz.rf.sketch.base.widget.TimelineBar

class TimelineRunnable(
    val timelineBar: TimelineBar, val mode: Int
) : Runnable {

    override fun run() {
        // Mode 0 calls stopScrubbing(false); every other mode refreshes.
        when (mode) {
            0 -> {
                timelineBar.stopScrubbing(false)
            }
            else -> {
                timelineBar.updatePosition()
            }
        }
    }

}
