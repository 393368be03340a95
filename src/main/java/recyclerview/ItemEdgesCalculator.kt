/*
 * Decides, for one adapter position, which outer sides of a RecyclerView layout an item touches.
 * The staggered grid is tested first, and GridLayoutManager is tested before LinearLayoutManager,
 * which matters because GridLayoutManager is a subclass of LinearLayoutManager. Any other manager
 * leaves all four flags false. Positions and span indexes are shifted to start at 1 before they
 * are compared with spanCount and itemCount.
 */
package recyclerview

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

object ItemEdgesCalculator {
    // Works out which outer edges of the list or grid the item at the given position touches.
    fun computeEdges(layoutManager: RecyclerView.LayoutManager, position: Int): ItemEdges {
        val layoutPosition = position + 1
        val itemCount = layoutManager.itemCount
        val itemEdges = ItemEdges()
        itemEdges.left = false
        itemEdges.top = false
        itemEdges.right = false
        itemEdges.bottom = false
        if (layoutManager is StaggeredGridLayoutManager) {
            val spanCount = layoutManager.spanCount
            // The item's view must be attached, because findViewByPosition returns null otherwise
            // and the !! throws.
            val layoutParams = layoutManager.findViewByPosition(position)!!.layoutParams
            val spanParams = layoutParams as StaggeredGridLayoutManager.LayoutParams
            val spanIndex = spanParams.spanIndex + 1
            if (layoutManager.orientation == RecyclerView.VERTICAL) {
                itemEdges.left = spanIndex == 1
                itemEdges.right = spanIndex == spanCount
                itemEdges.top = layoutPosition <= spanCount
                // For example, 10 items in 3 spans mark 1-based positions 8, 9 and 10 as bottom,
                // since each is greater than 10 - 3 = 7.
                itemEdges.bottom = layoutPosition > itemCount - spanCount
            } else {
                itemEdges.left = layoutPosition <= spanCount
                itemEdges.right = layoutPosition > itemCount - spanCount
                itemEdges.top = spanIndex == 1
                itemEdges.bottom = spanIndex == spanCount
            }
        } else if (layoutManager is GridLayoutManager) {
            val spanSizeLookup = layoutManager.spanSizeLookup
            val spanCount = layoutManager.spanCount
            val spanGroupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount)
            // This is the row count assuming one span per item: 10 items over 3 spans gives
            // ceil(3.33) = 4, so span group 3 is the last.
            val ceil = Math.ceil((itemCount.toFloat() / spanCount).toDouble()).toFloat().toInt()
            val spanIndex = spanSizeLookup.getSpanIndex(position, spanCount) + 1
            val spanSize = spanSizeLookup.getSpanSize(position)
            if (layoutManager.orientation == RecyclerView.VERTICAL) {
                itemEdges.left = spanIndex == 1
                // An item touches the right side when its last occupied span is the final one:
                // spanIndex 2 with spanSize 2 out of 3 spans gives 2 + 2 - 1 = 3.
                itemEdges.right = (spanIndex + spanSize) - 1 == spanCount
                itemEdges.top = layoutPosition <= spanCount && spanGroupIndex == spanSizeLookup.getSpanGroupIndex(position - 1, spanCount)
                itemEdges.bottom = spanGroupIndex == ceil - 1
            } else {
                itemEdges.left = spanGroupIndex == 0
                itemEdges.right = spanGroupIndex == ceil - 1
                itemEdges.top = spanIndex == 1
                itemEdges.bottom = (spanIndex + spanSize) - 1 == spanCount
            }
        } else if (layoutManager is LinearLayoutManager) {
            // A vertical list fills the full width, so items differ only at top and bottom, where
            // the first and last items sit.
            if (layoutManager.orientation == RecyclerView.VERTICAL) {
                itemEdges.left = true
                itemEdges.right = true
                itemEdges.top = layoutPosition == 1
                itemEdges.bottom = layoutPosition == itemCount
            } else {
                itemEdges.left = layoutPosition == 1
                itemEdges.right = layoutPosition == itemCount
                itemEdges.top = true
                itemEdges.bottom = true
            }
        }
        return itemEdges
    }
}
