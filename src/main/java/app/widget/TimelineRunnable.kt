package app.widget

import com.qz.rf.sketch.base.widget.TimelineBar

class TimelineRunnable(
    val param: TimelineBar, val mode: Int
) : Runnable {

    override fun run() {
        // Mode 0 calls stopScrubbing(false); every other mode refreshes.
        when (mode) {
            0 -> {
                param.stopScrubbing(false)
            }
            else -> {
                param.updatePosition()
            }
        }
    }

}
