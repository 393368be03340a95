/*
 * Copies each frame's animated value into a TimelineBar and redraws it. Mode 2 sets
 * playingPosition and expects a Float animator; any other mode sets currentHeight and expects an
 * Int, and a mismatched type makes the cast throw.
 */
package app.widget

import android.animation.ValueAnimator
import com.qz.rf.sketch.base.widget.TimelineBar

class TimelineAnimatorListener(
    val timelineBar: TimelineBar,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            2 -> {
                timelineBar.playingPosition = animation.animatedValue as Float
                timelineBar.invalidate()
            }
            else -> {
                timelineBar.currentHeight = animation.animatedValue as Int
                timelineBar.invalidate()
            }
        }
    }

}
