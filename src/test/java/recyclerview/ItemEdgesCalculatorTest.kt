/*
 * Checks ItemEdgesCalculator.computeEdges and the grid divider against five-item RecyclerViews
 * whose rows are 50 px tall. The list helper gives a layout manager an adapter with five items.
 * The first test calls it only for that effect, and then asks computeEdges which sides of the list
 * each position touches. The second test measures and lays out a real list, so the divider's
 * offsets can be read back from the laid-out children.
 */
package recyclerview

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qz.rf.sketch.helper.ext.divider
import com.qz.rf.sketch.helper.util.decoration.DividerOrientation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemEdgesCalculatorTest {
    /** A laid-out list of five items under [manager]. */
    private fun list(manager: RecyclerView.LayoutManager): RecyclerView {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        list.layoutManager = manager
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 5
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50)
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        return list
    }

    private fun layOut(list: RecyclerView) {
        // Exactly 100 by 1000 px holds all five 50 px rows, so every item has a child view to
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 1000)
    }

    @Test
    fun gridItemsTouchTheEdgesOfTheirColumnAndRow() {
        val context = RuntimeEnvironment.getApplication()
        val grid = GridLayoutManager(context, 2)
        list(grid)
        // With two columns, positions 0 and 1 form row 1, positions 2 and 3 form row 2, and
        // position 4 alone forms the last row. So item 4 touches the bottom and the left side but
        // not the right.
        assertEquals(ItemEdges(left = true, top = true, right = false, bottom = false), ItemEdgesCalculator.computeEdges(grid, 0))
        assertEquals(ItemEdges(left = false, top = true, right = true, bottom = false), ItemEdgesCalculator.computeEdges(grid, 1))
        assertEquals(ItemEdges(left = true, top = false, right = false, bottom = true), ItemEdgesCalculator.computeEdges(grid, 4))

        val row = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        list(row)
        // A horizontal list is a single row: every item touches the top and the bottom, only item
        // 0 touches the left and only item 4 touches the right.
        assertEquals(ItemEdges(left = true, top = true, right = false, bottom = true), ItemEdgesCalculator.computeEdges(row, 0))
        assertEquals(ItemEdges(left = false, top = true, right = true, bottom = true), ItemEdgesCalculator.computeEdges(row, 4))
    }

    @Test
    fun gridDividerLeavesNoGapUnderTheLastRowUnlessAskedFor() {
        val grid = list(GridLayoutManager(RuntimeEnvironment.getApplication(), 2))
        grid.divider { size = 10; orientation = DividerOrientation.GRID }
        layOut(grid)
        val manager = grid.layoutManager as GridLayoutManager
        // Children are read in layout order, 0 to 4.
        val bottoms = (0 until grid.childCount).map { manager.getBottomDecorationHeight(grid.getChildAt(it)) }
        // Item 3 still gets 10, although no item lies under it: the gap is left out only for items
        // in the last row.
        assertEquals(listOf(10, 10, 10, 10, 0), bottoms)
    }
}
