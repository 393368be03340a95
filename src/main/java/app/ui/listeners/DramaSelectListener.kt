/*
 * Keeps an adapter's selection map in step with a row's checkbox: checking stores the bound item
 * under its id, and unchecking removes it. Type 0 treats the holder and adapter as the
 * collect-drama pair and writes selectedIds; any other type treats them as the watch-history pair
 * and writes checkedItems.
 */
package app.ui.listeners

import android.widget.CompoundButton
import com.qz.rf.sketch.helper.base.LifecycleAdapter
import com.qz.rf.sketch.helper.base.LifecycleViewHolder
import com.qz.rf.sketch.player.ui.adapter.CollectDramaAdapter
import com.qz.rf.sketch.player.ui.adapter.WatchHistoryAdapter

class DramaSelectListener(
    val viewHolder: LifecycleViewHolder<*>,
    val adapter: LifecycleAdapter<*, *>,
    val type: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                // The casts throw ClassCastException if type does not match the holder and adapter
                // passed in.
                val vh = (viewHolder as CollectDramaAdapter.CollectDramaHolder)
                // A holder with no bound item is ignored, leaving the map unchanged.
                val data = vh.drama ?: return
                val mAdapter = (adapter as CollectDramaAdapter)
                if (isChecked) {
                    // Checking the same id again replaces its entry rather than adding a second
                    // one.
                    mAdapter.selectedIds.put(data.id, data)
                } else {
                    mAdapter.selectedIds.remove(data.id)
                }
            }
            else -> {
                val vh = (viewHolder as WatchHistoryAdapter.WatchHistoryHolder)
                val data = vh.dramaInfo ?: return
                val mAdapter = (adapter as WatchHistoryAdapter)
                if (isChecked) {
                    mAdapter.checkedItems.put(data.id, data)
                } else {
                    mAdapter.checkedItems.remove(data.id)
                }
            }
        }
    }

}
