/*
 * Binds the watch-progress cell of the task list. Each bind passes the same four nodes to the node
 * view and ignores position and item. The view's go-to-play click is set to
 * TaskListAdapter.OpenMainAction.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qz.rf.sketch.base.data.response.WatchNodeBean
import com.qz.rf.sketch.player.databinding.RvItemTaskWatchBinding
import delegate.ItemViewDelegate
import util.DimenUtil

class TaskWatchDelegate : ItemViewDelegate {
    override fun createViewHolder(parent: ViewGroup, context: Context): RecyclerView.ViewHolder {
        val binding = RvItemTaskWatchBinding.inflate(LayoutInflater.from(context), parent, false)
        return TaskListAdapter.TaskWatchVH(binding)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        // The cast needs a TaskWatchVH; any other holder throws ClassCastException.
        val vh = holder as TaskListAdapter.TaskWatchVH
        // Fixed watch nodes, shown with a watched count of 22
        val nodes = arrayListOf(WatchNodeBean(10, 6), WatchNodeBean(15, 12),
            WatchNodeBean(20, 20), WatchNodeBean(30, 30))
        vh.binding.apply {
            nodeView.setNodes(nodes, 22)
            // The action is reassigned on every bind, so recycled holders keep it too.
            nodeView.onGotoPlayClick = TaskListAdapter.OpenMainAction
        }
    }
}
