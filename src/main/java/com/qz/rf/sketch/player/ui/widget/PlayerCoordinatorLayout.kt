/*
 * A FilterCoordinatorLayout whose isNestedScrollAllowed override accepts only NestedScrollView
 * targets, so RecyclerViews and other scrolling children are refused.
 */
package com.qz.rf.sketch.player.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import com.qz.rf.sketch.helper.widget.FilterCoordinatorLayout

class PlayerCoordinatorLayout : FilterCoordinatorLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun isNestedScrollAllowed(target: View): Boolean {
        // Subclasses of NestedScrollView also pass this check.
        return target is NestedScrollView
    }
}
