package com.qz.rf.sketch.helper.widget.textview

import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import expandtext.ExpandAnimationListener

/**
 * A text view that shows its first lines with an ellipsis; a tap opens the whole text and the next
 * tap closes it again, both animated.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var expanded = false
        private set

    init {
        // expanded is false at construction, so the view always starts collapsed.
        applyEllipsized(this, expanded)
        setOnClickListener { toggle() }
    }

    /** Grows or shrinks the shown lines; on closing, the ellipsis comes back when the animation ends. */
    private fun toggle() {
        val from = if (expanded) lineCount else COLLAPSED_LINES
        val to = if (expanded) COLLAPSED_LINES else lineCount
        expanded = !expanded
        // The ellipsis is cleared first, so the extra lines can show while the animation runs.
        ellipsize = null
        // "maxLines" must match TextView.setMaxLines, which the animator calls on every frame.
        // coerceAtLeast keeps a two-line text from going below 3, so it animates from 3 to 3.
        ObjectAnimator.ofInt(this, "maxLines", from, to.coerceAtLeast(COLLAPSED_LINES)).apply {
            duration = ANIM_DURATION
            addListener(ExpandAnimationListener(this@ExpandableTextView))
            start()
        }
    }

    companion object {
        private const val COLLAPSED_LINES = 3
        private const val ANIM_DURATION = 200L

        /** Expanded shows every line; collapsed shows the first lines, ending in an ellipsis. */
        fun applyEllipsized(view: ExpandableTextView, expanded: Boolean) {
            // Int.MAX_VALUE removes the line limit.
            view.maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_LINES
            view.ellipsize = if (expanded) null else TextUtils.TruncateAt.END
        }
    }
}
