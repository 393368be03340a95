package com.qz.rf.sketch.base.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.qz.rf.sketch.base.R

/**
 * The screens' title bar: a Toolbar for the navigation icon with a title centred over it. Extra
 * views (a right-hand text or icon) go into [toolBarRoot].
 */
class CustomToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching so the layout's own params are kept. init adds it.
     */
    val toolBarRoot: ViewGroup =
        LayoutInflater.from(context).inflate(R.layout.toolbar_layout_custom, this, false) as ViewGroup
    private val baseToolBar: Toolbar
    val centerTitle: TextView

    init {
        addView(toolBarRoot)
        // The !! throws at construction if the layout lacks toolBar or toolbarTitle.
        baseToolBar = toolBarRoot.findViewById<Toolbar>(R.id.toolBar)!!
        centerTitle = toolBarRoot.findViewById<TextView>(R.id.toolbarTitle)!!
    }

    fun getBaseToolBar(): Toolbar = baseToolBar

    fun setCenterTitle(title: String) {
        centerTitle.text = title
    }

    /** [size] is in sp. */
    fun setCenterTitleSize(size: Float) {
        centerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setCenterTitleColor(color: Int) {
        // color is a colour value, not a resource id.
        centerTitle.setTextColor(color)
    }
}
