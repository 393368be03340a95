/*
 * Re-applies ellipsizing to an ExpandableTextView when an expand or collapse animation ends and
 * the view is collapsed; the start and repeat events do nothing.
 */
package expandtext

import android.animation.Animator
import com.qz.rf.sketch.helper.widget.textview.ExpandableTextView

class ExpandAnimationListener(val view: ExpandableTextView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        val expanded = view.expanded
        if (!expanded) {
            ExpandableTextView.applyEllipsized(view, expanded)
        }

    }

    /**
     * A cancelled Animator still calls onAnimationEnd, so the ellipsizing above also runs after a
     * cancel.
     */
    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
