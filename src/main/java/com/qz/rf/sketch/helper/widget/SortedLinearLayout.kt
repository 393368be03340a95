/*
 * Provides a LinearLayout whose children carry SortedLayoutParams with an integer sortValue. Every
 * child's params are built or converted to that type. During measurement the children are
 * collected, sorted by sortValue and exposed through getChildAt. sortedChildren and the sorting
 * flag are shared between onMeasure and getChildAt.
 */
package com.qz.rf.sketch.helper.widget

import layout.SortedLayoutParams

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.qz.rf.sketch.helper.R

import java.util.ArrayList

/**
 * Measures children in the order of their sortValue instead of child index. Only
 * measurement sees that order; layout and drawing run with sorting off and use index order.
 */
open class SortedLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    /**
     * Holds the sorted view order for the duration of a single onMeasure call. It is empty at all
     * other times.
     */
    private val sortedChildren: MutableList<View>
    /**
     * While true, getChildAt reads from sortedChildren instead of the real child list.
     */
    private var sorting: Boolean = false

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) {
            sortedChildren.add(getChildAt(i))
        }
        if (sortedChildren.size > 1) {
            // The sort is stable, so equal sortValues keep index order. For sortValues 2, 0 and 1
            // on children 0, 1 and 2, the measured order is child 1, child 2, then child 0. The
            // cast throws if a child's params are not SortedLayoutParams.
            sortedChildren.sortWith(compareBy { (it.layoutParams as SortedLayoutParams).sortValue })
        }
        sorting = true
        // Any getChildAt call made inside super.onMeasure now returns the sorted view for that
        // index.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        sorting = false
        // The flag is reset and the list cleared so that layout, drawing and the next measure
        // start from the real index order.
        sortedChildren.clear()
    }

    final override fun generateLayoutParams(attrs: AttributeSet): LinearLayout.LayoutParams {
        val params = SortedLayoutParams(context, attrs)
        val array = context.obtainStyledAttributes(attrs, R.styleable.SortedLinearLayout_Layout)
        // Children declared without sortValue get 0.
        params.sortValue = array.getInt(R.styleable.SortedLinearLayout_Layout_sortValue, 0)
        array.recycle()
        return params
    }

    final override fun generateLayoutParams(params: ViewGroup.LayoutParams): LinearLayout.LayoutParams {
        return convertLayoutParams(params)
    }

    final override fun generateDefaultLayoutParams(): LayoutParams? {
        // HORIZONTAL children default to wrap_content in both directions. VERTICAL children match
        // the parent's width.
        return when (orientation) {
            LinearLayout.HORIZONTAL -> SortedLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            LinearLayout.VERTICAL -> SortedLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            else -> null
        }
    }

    final override fun checkLayoutParams(params: ViewGroup.LayoutParams): Boolean {
        // Rejecting other param types makes the framework convert them through
        // generateLayoutParams(ViewGroup.LayoutParams), so the cast in onMeasure holds for added
        // children.
        return params is SortedLayoutParams
    }

    final override fun getChildAt(index: Int): View {
        return if (sorting) sortedChildren[index] else super.getChildAt(index)
    }

    companion object {
        fun convertLayoutParams(params: ViewGroup.LayoutParams): SortedLayoutParams {
            val target: SortedLayoutParams
            // Each branch calls the SortedLayoutParams constructor overload that matches the
            // smart-cast type, so margins and weight are copied where the source has them. Only
            // the first branch sets sortValue explicitly.
            if (params is SortedLayoutParams) {
                target = SortedLayoutParams(params)
                target.sortValue = params.sortValue
            } else if (params is LinearLayout.LayoutParams) {
                target = SortedLayoutParams(params)
            } else if (params is MarginLayoutParams) {
                target = SortedLayoutParams(params)
            } else {
                target = SortedLayoutParams(params)
            }
            return target
        }
    }

    init {
        sortedChildren = ArrayList()
    }
}
