package app.recycler

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.fullspan.FullSpanAdapterType
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager

class ConcatSpanSizeLookup(private val manager: QuickGridLayoutManager) : SpanSizeLookup() {

    var delegate: SpanSizeLookup? = null

    // Full-span items take the whole row; everything else goes to the delegate lookup
    override fun getSpanSize(position: Int): Int {
        // With no adapter attached yet, every item takes a single span.
        // The manager keeps its adapter private; it is read the way the library's own lookup reads it.
        val adapter = QuickGridLayoutManager::class.java.getDeclaredField("adapter")
            .apply { isAccessible = true }.get(manager) as RecyclerView.Adapter<*>?
        if (adapter == null) {
            return 1
        } else if (adapter is ConcatAdapter) {
            // Maps the global position to the wrapped adapter and its local position, so view
            // types are looked up in the right child.
            val pair = adapter.getWrappedAdapterAndPosition(position)
            val wrapperAdapter = pair.first
            // Full-span adapter types always span the full row; quick adapters decide per view type
            // through isFullSpanItem.
            if (wrapperAdapter is FullSpanAdapterType ||
                (
                        wrapperAdapter is BaseQuickAdapter<*, *>
                        && wrapperAdapter.isFullSpanItem(
                    wrapperAdapter.getItemViewType(pair.second)
                )
                )
            ) {
                // Full row: e.g. with spanCount 3, this item takes all 3 spans.
                return manager.spanCount
            }
        } else if (adapter is FullSpanAdapterType ||
            (
                    adapter is BaseQuickAdapter<*, *>
                    && adapter.isFullSpanItem(
                adapter.getItemViewType(position)
            )
            )
        ) {
            return manager.spanCount
        }
        // Without a delegate, ordinary items default to one span each.
        return if (delegate != null) {
            delegate!!.getSpanSize(position)
        } else 1
    }

}
