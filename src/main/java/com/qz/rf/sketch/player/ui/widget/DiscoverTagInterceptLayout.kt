/*
 * Same horizontal drag handling as DiscoverInterceptLayout, but any ancestor RecyclerView is
 * accepted, plain RecyclerView included, so the nearest one is used.
 */
package com.qz.rf.sketch.player.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewParent

class DiscoverTagInterceptLayout : DiscoverInterceptLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun isInterceptTarget(parent: ViewParent): Boolean {
        return true
    }
}
