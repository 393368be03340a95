package app.widget

import android.animation.ValueAnimator
import com.qz.rf.sketch.base.widget.TimelineBar

class TimelineAnimatorListener(
    val param: TimelineBar,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Mode 2 animators must emit Float values; any other mode must emit Int, otherwise the
        // cast throws.
        when (mode) {
            2 -> {
                param.playingPosition = animation.animatedValue as Float
                param.invalidate()
            }
            else -> {
                param.currentHeight = animation.animatedValue as Int
                param.invalidate()
            }
        }
    }

}
