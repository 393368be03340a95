/*
 * Extends the material TabLayout so that its padding and optional dividers apply to its first
 * child, which holds the tabs. Padding set on the TabLayout itself is always reset to zero and
 * forwarded to that child. The constructor moves any XML padding onto the child. When the child is
 * a LinearLayout and a tabDivider drawable is given, it draws dividers between tabs.
 */
package com.qz.rf.sketch.helper.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.google.android.material.tabs.TabLayout
import com.qz.rf.sketch.helper.R

class SmartTabLayout : TabLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Re-applying the current padding routes it through the override below, which moves it
        // onto the first child now that the child exists.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        val child = getChildAt(0)
        // Dividers are configured only when the first child is a LinearLayout. Otherwise the
        // styled attributes are not read at all.
        val container: LinearLayout? = child as? LinearLayout
        container?.let { layout ->
            val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.SmartTabLayout, defStyle, 0)
            try {
                val drawable: Drawable? = a.getDrawable(R.styleable.SmartTabLayout_tabDivider)
                drawable?.let {
                    // SHOW_DIVIDER_MIDDLE draws dividers only between tabs, not before the first
                    // or after the last. tabDividerPadding defaults to 0.
                    layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
                    layout.setDividerDrawable(drawable)
                    layout.setDividerPadding(a.getDimensionPixelSize(R.styleable.SmartTabLayout_tabDividerPadding, 0))
                }
            } finally {
                a.recycle()
            }
        }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(0, 0, 0, 0)
        // getChildAt returns null when no child exists yet, as during the TabLayout constructor.
        // In that case the padding is discarded rather than stored on this view.
        val child: View? = getChildAt(0)
        child?.let { it.setPadding(left, top, right, bottom) }
    }

    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        super.setPaddingRelative(0, 0, 0, 0)
        val child: View? = getChildAt(0)
        child?.let { it.setPaddingRelative(start, top, end, bottom) }
    }
}
