/*
 * Sets up a CustomToolBar's centre title, navigation icon and click handlers. The long initBack
 * also tints the icon and adds or removes an optional right-hand view. setupToolBar forwards to it
 * with a fixed 18f title size.
 */
package com.qz.rf.sketch.base.ext

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.qz.rf.sketch.base.widget.CustomToolBar
import com.qz.rf.sketch.helper.R
import com.qz.rf.sketch.helper.ext.toDrawable
import extensions.DebounceClickListener

fun initBack(baseToolbar: CustomToolBar, centerTitle: String,textSize: Float, @ColorInt
         centerTitleColor:Int, iconRes: Int, @ColorInt tintColor: Int, onBack: (View) -> Unit,
         rightView:TextView?=null,   marginEnd: Int?=null, onRightBack:((View) -> Unit)?=null) {
    baseToolbar.setCenterTitle(centerTitle)
    baseToolbar.setCenterTitleSize(textSize)
    baseToolbar.setCenterTitleColor(centerTitleColor)

    var drawable: Drawable? = iconRes.toDrawable()
    // The drawable from iconRes may be null; tinting is then skipped and a null navigation icon is
    // set.
    if (drawable != null ) drawable.setTint(tintColor)
    baseToolbar.getBaseToolBar().setNavigationIcon(drawable)
    // The callback receives the toolbar itself, not the navigation view that was tapped.
    baseToolbar.getBaseToolBar().setNavigationOnClickListener { onBack.invoke(baseToolbar) }

    // The debounced listener is set only when both the view and the handler are given, so a right
    // view without a handler gets no click listener.
    if (onRightBack != null && rightView != null) {
        // A click within 500 ms of the last one is dropped.
        rightView.setOnClickListener(DebounceClickListener(500L, InitBackOnClick(onRightBack)))
    }

    // 如果存在右侧图片或文本
    rightView?.let {
        // 设置LayoutParams，把右侧布局内容添加在toolbar上
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        lp.gravity = Gravity.END
        // A null marginEnd keeps the default margin. The view is then tagged "rightView", which
        // the later null branch searches for, so a call without a right view removes one added by
        // an earlier call.
        marginEnd?.let { lp.marginEnd = it }
        // 设置tag
        it.tag = "rightView"
        // 添加到toolbar
        baseToolbar.toolBarRoot.addView(it, lp)
    }
    // 如果不存在右侧文本则连同view都删除
    if (rightView == null) {
        // 查找rigthView
        val rightView = baseToolbar.toolBarRoot.findViewWithTag<View>("rightView")
        // 如果找到的话，则直接删除掉
        rightView?.let { baseToolbar.toolBarRoot.removeView(it) }
    }
}
/**
 * A shorter variant that sets only the title and a fixed back icon, leaving title size, colour and
 * any right view as they were.
 */
fun initBack(baseToolbar: CustomToolBar, centerTitle: String,  onBack: (View) -> Unit
) {
    baseToolbar.setCenterTitle(centerTitle)
    baseToolbar.getBaseToolBar().setNavigationIcon(R.drawable.ic_back)
    baseToolbar.getBaseToolBar().setNavigationOnClickListener { onBack.invoke(baseToolbar) }
}

/**
 * Title, navigation icon and title colour for a screen's title bar; [rightView] goes to the end
 * with [toolPadding] after it and runs [rightIconClick], the navigation icon runs [onLeftClick].
 */
fun CustomToolBar.setupToolBar(
    title: String,
    navigationIcon: Int,
    titleColor: Int,
    rightView: TextView? = null,
    toolPadding: Int = 0,
    onLeftClick: (View) -> Unit,
    rightIconClick: () -> Unit = {}
) {
    // toolPadding becomes marginEnd, and titleColor is used both as the title colour and as the
    // icon tint. rightIconClick is wrapped so it ignores the view; because the wrapper is never
    // null, a click listener is set whenever rightView is non-null.
    initBack(this, title, 18f, titleColor, navigationIcon, titleColor, onLeftClick, rightView, toolPadding, { rightIconClick() })
}
