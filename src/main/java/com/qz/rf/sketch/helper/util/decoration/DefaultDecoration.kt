package com.qz.rf.sketch.helper.util.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import recyclerview.ItemEdgesCalculator

/**
 * Gaps between the items of a list, set up through RecyclerView.divider { }. Every item but the
 * last is followed by a gap of size px; startVisible adds one before the first item and
 * endVisible one after the last. In a GRID, startVisible adds the gap along the left and right
 * edges and endVisible along the top and bottom edges. Gaps of a linear list are painted in the
 * colour given to setColor.
 */
class DefaultDecoration : RecyclerView.ItemDecoration() {
    var size = 1
    var orientation = DividerOrientation.HORIZONTAL
    var startVisible = false
    var endVisible = false

    /** False leaves the gap after the last item unpainted; its space stays when endVisible. */
    var isDrawLastItem = true

    /** Keeps the painted line this many px away from the start edge of the list. */
    var dividerPaddingStart = 0

    /**
     * A new Paint draws opaque black, so gaps are black until setColor is called.
     */
    private val paint = Paint()

    fun setColor(@ColorInt color: Int) {
        paint.color = color
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed or not yet bound has no position, so it gets no offset.
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val layoutManager = parent.layoutManager
        if (orientation == DividerOrientation.GRID && layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            val lookup = layoutManager.spanSizeLookup
            // The column the item starts in, as given by the span lookup set in grid().
            val column = lookup.getSpanIndex(position, spanCount)
            val edges = ItemEdgesCalculator.computeEdges(layoutManager, position)
            // Equal shares keep the cells equally wide: with edges every cell gives up size px in
            // total, without them (spanCount - 1) * size / spanCount.
            if (startVisible) {
                // Example for spanCount 3 and size 12: left/right come out as 12/4, 8/8 and 4/12,
                // giving gaps of 12 at both edges and between cells. When size does not divide by
                // spanCount, the integer division rounds down.
                outRect.left = size - column * size / spanCount
                outRect.right = (column + 1) * size / spanCount
            } else {
                // Example for spanCount 3 and size 12: left/right come out as 0/8, 4/4 and 8/0, so
                // the outer edges get no gap.
                outRect.left = column * size / spanCount
                outRect.right = size - (column + 1) * size / spanCount
            }
            // Only the first row gets a top gap, and only with endVisible. Every other row is
            // spaced by the bottom gap of the row above, so rows are never spaced twice.
            outRect.top = if (edges.top && endVisible) size else 0
            outRect.bottom = if (!edges.bottom || endVisible) size else 0
            return
        }
        // The gap sits after each item, so neighbours share one gap; only the first item can take
        // a leading one.
        val before = if (position == 0 && startVisible) size else 0
        val after = if (position < count - 1 || endVisible) size else 0
        if (isVertical(parent)) outRect.set(0, before, 0, after) else outRect.set(before, 0, after, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Grid gaps are never painted, and a transparent paint or a size of 0 or less draws
        // nothing, so the loop is skipped.
        if (orientation == DividerOrientation.GRID || paint.alpha == 0 || size <= 0) return
        val count = parent.adapter?.itemCount ?: 0
        val vertical = isVertical(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            // Gaps are drawn from each attached child's own bounds, so only gaps next to laid-out
            // children are painted.
            if (position == 0 && startVisible) drawGap(canvas, parent, child, vertical, false)
            // The last item's gap is painted only when endVisible and isDrawLastItem are both
            // true.
            if (position < count - 1 || (endVisible && isDrawLastItem)) drawGap(canvas, parent, child, vertical, true)
        }
    }

    private fun drawGap(canvas: Canvas, parent: RecyclerView, child: View, vertical: Boolean, after: Boolean) {
        if (vertical) {
            // The leading gap fills the size px before child.top that getItemOffsets reserved.
            val top = if (after) child.bottom else child.top - size
            // dividerPaddingStart insets only the start end of the line; the far end stops at the
            // parent's padding.
            canvas.drawRect(
                (parent.paddingLeft + dividerPaddingStart).toFloat(), top.toFloat(),
                (parent.width - parent.paddingRight).toFloat(), (top + size).toFloat(), paint
            )
        } else {
            val left = if (after) child.right else child.left - size
            canvas.drawRect(
                left.toFloat(), (parent.paddingTop + dividerPaddingStart).toFloat(),
                (left + size).toFloat(), (parent.height - parent.paddingBottom).toFloat(), paint
            )
        }
    }

    /**
     * A GridLayoutManager is a LinearLayoutManager, so its orientation counts here. Any manager
     * that is not a horizontal LinearLayoutManager is treated as vertical, whatever the
     * orientation field says.
     */
    private fun isVertical(parent: RecyclerView): Boolean =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
}
