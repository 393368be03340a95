/*
 * A FrameLayout that wraps a horizontally scrolling RecyclerView inside an outer RecyclerView. On
 * first touch it finds and caches the nearest qualifying ancestor list and its own first
 * RecyclerView child. It then toggles the ancestor's disallow-intercept flag as the finger moves.
 * The caches are never cleared, so the view must keep the same parent and child.
 */
package com.qz.rf.sketch.player.ui.widget

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

open class DiscoverInterceptLayout : FrameLayout {

    private var parentRecyclerView: RecyclerView? = null

    private var childRecyclerView: RecyclerView? = null

    private val touchPoint = PointF()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Only a parent whose class is exactly RecyclerView is skipped, so subclasses qualify.
     * Subclasses override this to change which ancestor is used.
     */
    open fun isInterceptTarget(parent: ViewParent): Boolean {
        return parent.javaClass != RecyclerView::class.java
    }

    // Keeps the outer list from taking horizontal drags while the inner list can still scroll that way
    final override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var parent: ViewParent? = this.parent
        if (parentRecyclerView == null) {
            while (parent != null) {
                if (parent is RecyclerView && isInterceptTarget(parent)) {
                    parentRecyclerView = parent
                    break
                }
                parent = parent.parent
            }
        }
        parent = parentRecyclerView
        if (childRecyclerView == null) {
            for (index in 0 until childCount) {
                val view = getChildAt(index)
                if (view is RecyclerView) {
                    childRecyclerView = view
                    break
                }
            }
        }
        val childRecyclerView = childRecyclerView
        // If no ancestor or child list is found, the event goes straight to the FrameLayout
        // handling. Either way, the result is the FrameLayout's.
        if (ev != null && parent != null && childRecyclerView != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Index syntax calls PointF.set(x, y) and stores the down position.
                    touchPoint[ev.x] = ev.y
                    // Blocks the ancestors at the start of every gesture. Moves that are mostly
                    // vertical, or equal in both directions, leave this in place.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (abs(ev.x - touchPoint.x) > abs(ev.y - touchPoint.y)) {
                        if (ev.x > touchPoint.x) {
                            // A rightward drag lets the outer list take over only once the child
                            // is at its start. For example, at the start canScrollHorizontally(-1)
                            // is false, so interception is allowed again.
                            parent.requestDisallowInterceptTouchEvent(childRecyclerView.canScrollHorizontally(-1))
                        } else if (ev.x < touchPoint.x) {
                            parent.requestDisallowInterceptTouchEvent(childRecyclerView.canScrollHorizontally(1))
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touchPoint[0f] = 0f
                }
            }
            return super.onInterceptTouchEvent(ev)
        }
        return super.onInterceptTouchEvent(ev)
    }
}
