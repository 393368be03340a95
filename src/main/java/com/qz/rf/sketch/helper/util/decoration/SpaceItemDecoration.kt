/*
 * Sets item offsets for the children of a RecyclerView that uses a LinearLayoutManager, choosing
 * which edges to set by orientation. Every value it assigns is zero, and onDraw adds nothing
 * beyond the default drawing.
 */
package com.qz.rf.sketch.helper.util.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // This cast throws ClassCastException if the RecyclerView has any other layout manager,
        // including a GridLayoutManager's sibling types that do not extend LinearLayoutManager.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            // The last item is found by comparing its adapter position with itemCount - 1.
            if (parent.getChildAdapterPosition(view) == layoutManager.itemCount - 1) {
                outRect.bottom = 0
            }
            outRect.top = if (parent.getChildAdapterPosition(view) == 0) 0 else 0
            outRect.left = 0
            outRect.right = 0
        } else {
            if (parent.getChildAdapterPosition(view) != layoutManager.itemCount - 1) {
                outRect.right = 0
            }
            outRect.top = 0
            outRect.left = 0
            outRect.bottom = 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }
}
