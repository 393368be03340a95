/*
 * Relays an item-child click to the TaskListAdapter's listener as the position captured at
 * construction followed by the position the click reports.
 */
package app.ui.listeners

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.qz.rf.sketch.player.ui.adapter.TaskListAdapter

class TaskItemClickListener(
    val adapter: TaskListAdapter,
    val position: Int
) : BaseQuickAdapter.OnItemChildClickListener<Any> {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        this.adapter.listener?.invoke(this.position,position)
    }

}
