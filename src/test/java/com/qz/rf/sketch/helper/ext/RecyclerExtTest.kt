/*
 * Lays out a three-row RecyclerView with the linear() and divider() extensions, then reads each
 * row's top and bottom decoration from the layout manager. This shows where DefaultDecoration puts
 * gaps by default and when both edges are turned on.
 */
package com.qz.rf.sketch.helper.ext

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qz.rf.sketch.helper.util.decoration.DefaultDecoration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecyclerExtTest {
    /** Top and bottom gap of each of three laid-out rows. */
    private fun gaps(block: DefaultDecoration.() -> Unit): List<Pair<Int, Int>> {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        // linear() must set a LinearLayoutManager, because the cast below relies on it.
        list.linear()
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 3
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply {
                    // Rows are 50 px tall in a 1000 px list, so all three are laid out as
                    // children.
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50)
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        list.divider(block)
        // Exact 100×1000 specs let measure and layout run without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 1000)
        val manager = list.layoutManager as LinearLayoutManager
        return (0 until list.childCount).map { list.getChildAt(it) }
            .map { manager.getTopDecorationHeight(it) to manager.getBottomDecorationHeight(it) }
    }

    @Test
    fun dividersSitBetweenItemsAndAtTheEdgesOnlyWhenAskedFor() {
        // With only size set, every row but the last gets a 10 px bottom gap: 0/10, 0/10, 0/0.
        assertEquals(listOf(0 to 10, 0 to 10, 0 to 0), gaps { size = 10 })
        // startVisible adds 10 px above the first row and endVisible adds 10 px below the last.
        assertEquals(listOf(10 to 10, 0 to 10, 0 to 10), gaps { size = 10; startVisible = true; endVisible = true })
    }
}
