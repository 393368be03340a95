/*
 * Lets a subclass choose which scrolling descendants may drive this CoordinatorLayout's
 * nested-scroll handling. Each nested-scroll and fling callback asks isNestedScrollAllowed(target)
 * first and passes the event to CoordinatorLayout, and so to its behaviors, only when the answer
 * is true. For a rejected target the event is dropped: void callbacks do nothing and boolean ones
 * return false.
 */
package com.qz.rf.sketch.helper.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

abstract class FilterCoordinatorLayout : CoordinatorLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** Whether nested scroll and fling events from [target] are handled by this layout. */
    abstract fun isNestedScrollAllowed(target: View): Boolean

    /**
     * Final so a subclass cannot skip the filter. Rejected scrolls leave consumed untouched, so
     * the child keeps all of its unconsumed distance.
     */
    final override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        if (isNestedScrollAllowed(target)) {
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        }
    }

    /**
     * Unlike the other callbacks this one is open, so a subclass may override it and bypass the
     * filter.
     */
    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        if (isNestedScrollAllowed(target)) {
            super.onNestedScrollAccepted(child, target, axes, type)
        }
    }

    final override fun onStopNestedScroll(target: View, type: Int) {
        if (isNestedScrollAllowed(target)) {
            super.onStopNestedScroll(target, type)
        }
    }

    /**
     * Returning false reports the fling as not consumed, so the target can fling itself.
     */
    final override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        if (isNestedScrollAllowed(target)) {
            return super.onNestedFling(target, velocityX, velocityY, consumed)
        }
        return false
    }

    final override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        if (isNestedScrollAllowed(target)) {
            return super.onNestedPreFling(target, velocityX, velocityY)
        }
        return false
    }

    /**
     * Returning false here tells the scrolling child that this parent does not take part. A
     * rejected target then never starts a nested scroll with this layout, and CoordinatorLayout's
     * behaviors never see its gesture.
     */
    final override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        if (isNestedScrollAllowed(target)) {
            return super.onStartNestedScroll(child, target, axes, type)
        }
        return false
    }

    final override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (isNestedScrollAllowed(target)) {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        }
    }
}
