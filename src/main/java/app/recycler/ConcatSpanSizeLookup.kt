package app.recycler

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager

class ConcatSpanSizeLookup(private val manager: QuickGridLayoutManager) : SpanSizeLookup() {

    var delegate: SpanSizeLookup? = null

    // Full-span items take the whole row; everything else goes to the delegate lookup
    override fun getSpanSize(position: Int): Int {
        // With no adapter attached yet, every item takes a single span.
        val adapter = manager.b
        if (adapter == null) {
            return 1
        } else if (adapter is ConcatAdapter) {
            // Maps the global position to the wrapped adapter and its local position, so view
            // types are looked up in the right child.
            val pair = adapter.getWrappedAdapterAndPosition(position)
            val wrapperAdapter = pair.first
            // Children of type i0.a always span the full row; quick adapters decide per view type
            // through g.
            if (wrapperAdapter is i0.a ||
                (
                        wrapperAdapter is BaseQuickAdapter<*, *>
                        && wrapperAdapter.g(
                    wrapperAdapter.getItemViewType(pair.second)
                )
                )
            ) {
                // Full row: e.g. with spanCount 3, this item takes all 3 spans.
                return manager.spanCount
            }
        } else if (adapter is i0.a ||
            (
                    adapter is BaseQuickAdapter<*, *>
                    && adapter.g(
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
