/*
 * A FilterCoordinatorLayout that treats only vertically scrolling RecyclerViews as nested scroll
 * targets. When it intercepts a touch, it also stops its own ancestors from intercepting the rest
 * of that gesture. On accepting a nested scroll, it first removes a pending Runnable found by
 * reflection in the app bar behavior and then hands over to the normal acceptance.
 */
package com.qz.rf.sketch.player.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.qz.rf.sketch.helper.widget.FilterCoordinatorLayout

class DiscoverCoordinatorLayout : FilterCoordinatorLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun isNestedScrollAllowed(target: View): Boolean {
        // A RecyclerView with no layout manager, or with a horizontal one, is refused.
        return target is RecyclerView && target.layoutManager?.canScrollVertically() == true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val intercept = super.onInterceptTouchEvent(ev)
        if (intercept) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return intercept
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        // Refused targets return before super, so the child behaviors are never told that this
        // scroll was accepted.
        if (!isNestedScrollAllowed(target)) {
            return
        }
        // Cancel the pending runnable of the app bar behavior so a running fling does not fight the new scroll
        for (i in 0 until this.childCount) {
            val childAt = this.getChildAt(i)
            val behavior = (childAt.layoutParams as CoordinatorLayout.LayoutParams).behavior ?: continue
            if (behavior is AppBarLayout.Behavior) {
                val appBarLayoutClass = behavior.javaClass
                // Fields are read from two levels above the behavior's runtime class. The first
                // field holding a Runnable is removed from the app bar's queue, and only the first
                // child with an AppBarLayout.Behavior is handled.
                val flingRunnableField = appBarLayoutClass.superclass?.superclass?.declaredFields
                for (field in flingRunnableField ?: emptyArray()) {
                    field.isAccessible = true
                    val fieldValue = field.get(behavior)
                    if (fieldValue is Runnable) {
                        childAt.removeCallbacks(fieldValue)
                        break
                    }
                }
                break
            }
        }
        super.onNestedScrollAccepted(child, target, axes, type)
    }
}
