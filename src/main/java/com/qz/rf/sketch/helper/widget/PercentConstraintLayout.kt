/*
 * Sizes a ConstraintLayout to a fraction of the space its parent offers. Two fractions are read
 * once from XML attributes in the constructor. onMeasure then applies them only to dimensions
 * measured with an AT_MOST limit.
 */
package com.qz.rf.sketch.helper.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.qz.rf.sketch.helper.R

class PercentConstraintLayout : ConstraintLayout {
    private val widthPercent: Float
    private val heightPercent: Float

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.PercentConstraintLayout, defStyle, 0)
        try {
            // Both fractions default to 1, which makes AT_MOST become EXACTLY at the full offered
            // size.
            this.widthPercent = a.getFloat(R.styleable.PercentConstraintLayout_widthPercent, 1F)
            this.heightPercent = a.getFloat(R.styleable.PercentConstraintLayout_heightPercent, 1F)
        } finally {
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An AT_MOST limit becomes an exact size. For example, AT_MOST 1000 px with widthPercent
        // 0.8 gives EXACTLY 800, and toInt truncates any fraction. EXACTLY and UNSPECIFIED specs
        // pass through unchanged.
        val widthSpec: Int = if (MeasureSpec.AT_MOST == MeasureSpec.getMode(widthMeasureSpec))
            MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(widthMeasureSpec) * this.widthPercent).toInt(), MeasureSpec.EXACTLY)
        else
            widthMeasureSpec

        val heightSpec: Int = if (MeasureSpec.AT_MOST == MeasureSpec.getMode(heightMeasureSpec))
            MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(heightMeasureSpec) * this.heightPercent).toInt(), MeasureSpec.EXACTLY)
        else
            heightMeasureSpec
        super.onMeasure(widthSpec, heightSpec)
    }
}
