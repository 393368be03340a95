/*
 * Draws a row of dots over the bottom of a paged RecyclerView and makes the dot for the page the
 * PagerSnapHelper reports as snapped fully white. The positions are worked out again on every
 * draw, from the canvas size, the item count and the snapped position. If the row is wider than
 * the canvas less 20dp, it slides sideways as the page changes, and in right-to-left layouts it is
 * mirrored.
 */
package com.qz.rf.sketch.player.ui.widget.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import util.DimenUtil

/**
 * An [RecyclerView.ItemDecoration] that draws a pager indicator for the associated [RecyclerView].
 */

class PagerIndicatorDecoration(
        val snapHelper: PagerSnapHelper
) : RecyclerView.ItemDecoration() {

    val paint = Paint().apply { isAntiAlias = true }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val count = state.itemCount
        if (count <= 1) {
            return
        }
        val layoutManager = parent.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val isRightToLeft = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val currentPosition = layoutManager.getPosition(snapView)
        val maxMarginEnd = canvas.width - DimenUtil.dp(20)
        // The dots are 11dp apart, and the last one needs no trailing 5dp gap: 4 dots give 44 - 5
        // = 39dp.
        val indicatorWidth = DimenUtil.dp(11) * count - DimenUtil.dp(5)

        val indicatorRadius = DimenUtil.dp(3).toFloat()
        val indicatorY = (canvas.height - DimenUtil.dp(11)).toFloat()
        var indicatorX = if (indicatorWidth <= maxMarginEnd) {
            (canvas.width - indicatorWidth) / 2 + DimenUtil.dp(3).toFloat()
        } else {
            // indicators do not fit: shift them so the current one stays visible
            (DimenUtil.dp(13) - (indicatorWidth - maxMarginEnd) * currentPosition / (count - 1)).toFloat()
        }
        if (isRightToLeft) indicatorX = canvas.width - indicatorX
        repeat(count) {
            // The and keeps the RGB channels and sets alpha to 0x66, about 40 percent, for the
            // dots that are not selected.
            paint.color = if (it == currentPosition) Color.WHITE else Color.WHITE and 0x66ffffff
            canvas.drawCircle(indicatorX, indicatorY, indicatorRadius, paint)
            if (isRightToLeft) indicatorX -= DimenUtil.dp(11) else indicatorX += DimenUtil.dp(11)
        }
    }
}
