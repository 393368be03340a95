/*
 * Builds a tooltip from a ToolTipBuilder: it inflates a text view, fills it with the builder's
 * text and shows it in a PopupWindow whose background is a Bubble drawable. Bubble draws a rounded
 * box with an optional arrow on its top edge. show scales ARROW_SIZE and CORNER_RADIUS by the
 * screen density and pads the text down by the arrow height so the text stays inside the box. It
 * sets how the tooltip closes from the close policy, then measures the text so the popup can be
 * centred under the anchor.
 */
package com.qz.rf.sketch.helper.widget.toolTip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.qz.rf.sketch.helper.R

/** Shows a [ToolTipBuilder]'s text in a popup window next to an anchor view. */
class ToolTipPopup(private val context: Context, private val builder: ToolTipBuilder) {
    fun show(anchor: View, gravity: ToolTip.Gravity) {
        val density = context.resources.displayMetrics.density
        // Arrow height in px, or 0 with no arrow; at density 2 it is 12 px. The same value is the
        // extra top padding here and the strip Bubble leaves above its box.
        val arrow = if (builder.showArrow) ARROW_SIZE * density else 0f
        val textView = LayoutInflater.from(context).inflate(R.layout.layout_tooltip_textview, null) as TextView
        textView.text = builder.text
        if (builder.maxWidth > 0) textView.maxWidth = builder.maxWidth
        // Adds the arrow height to the top padding so the text starts below the arrow and inside
        // the box.
        textView.setPadding(textView.paddingLeft, textView.paddingTop + arrow.toInt(), textView.paddingRight, textView.paddingBottom)

        val popup = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popup.setBackgroundDrawable(Bubble(BACKGROUND, arrow, CORNER_RADIUS * density))
        // Outside touches reach the window only when it is touchable outside.
        popup.isOutsideTouchable = builder.closePolicy == ToolTipClosePolicy.DEFAULT
        // A tap on the text closes the tooltip under the DEFAULT policy, and under any policy once
        // clickToDismiss is set.
        if (builder.closePolicy == ToolTipClosePolicy.DEFAULT || builder.clickToDismiss) {
            textView.setOnClickListener { popup.dismiss() }
        }
        // The popup has not laid the view out yet, so it is measured here to get measuredWidth for
        // the centring offset. An anchor 200 px wide and a text 120 px wide give an x offset of
        // 40.
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        when (gravity) {
            // Centred under the anchor.
            ToolTip.Gravity.BOTTOM -> popup.showAsDropDown(anchor, (anchor.width - textView.measuredWidth) / 2, builder.offset)
        }
    }

    /** A box with corners of [radius] px and an arrow of [arrow] px on top pointing at the anchor. */
    private class Bubble(color: Int, private val arrow: Float, private val radius: Float) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        private val path = Path()

        override fun draw(canvas: Canvas) {
            val b = bounds
            path.reset()
            // The box starts arrow px below the top of the bounds, which leaves that strip free
            // for the arrow.
            path.addRoundRect(RectF(b.left.toFloat(), b.top + arrow, b.right.toFloat(), b.bottom.toFloat()), radius, radius, Path.Direction.CW)
            if (arrow > 0f) {
                // The triangle's base lies on the box's top edge and is 2 * arrow wide. Its tip is
                // at the top middle of the bounds.
                path.moveTo(b.exactCenterX() - arrow, b.top + arrow)
                path.lineTo(b.exactCenterX(), b.top.toFloat())
                path.lineTo(b.exactCenterX() + arrow, b.top + arrow)
                path.close()
            }
            canvas.drawPath(path, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        /**
         * Reported as translucent because the corners and the strip beside the arrow are left
         * undrawn.
         */
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }

    companion object {
        private const val ARROW_SIZE = 6
        private const val CORNER_RADIUS = 8
        private const val BACKGROUND = Color.WHITE
    }
}
