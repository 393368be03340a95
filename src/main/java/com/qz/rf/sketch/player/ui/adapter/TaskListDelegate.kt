package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.RvItemTaskListBinding
import delegate.ItemViewDelegate
import com.qz.rf.sketch.helper.ext.divider
import app.ui.listeners.TaskItemClickListener

class TaskListDelegate(val taskListAdapter: TaskListAdapter) : ItemViewDelegate {

    override fun createViewHolder(parent: ViewGroup, context: Context): RecyclerView.ViewHolder {
        val binding = RvItemTaskListBinding.inflate(LayoutInflater.from(context), parent, false)
        return TaskListAdapter.TaskListVH(binding)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val vh = holder as TaskListAdapter.TaskListVH
        // The item is an Int task count; other items bind nothing.
        if (item is Int) {
            vh.binding.apply {
                val recyclerView = rvTaskList
                val layoutManager = recyclerView.layoutManager
                val taskCount: Int = item
                // A LinearLayoutManager already present means this nested list was set up on an
                // earlier bind; its adapter is reused with the item's task count, and its click
                // listener replaced with one for this bind's position.
                if (!(layoutManager == null
                            || recyclerView.layoutManager !is LinearLayoutManager)
                ) {
                    (recyclerView.adapter as TaskAdapter).apply {
                        this.taskCount = taskCount
                        addOnItemChildClickListener(R.id.btnTaskAction, TaskItemClickListener(taskListAdapter, position))
                    }
                } else {
                    // First bind only: creates the adapter with the item's task count and wires
                    // layout manager, setup and click handling once.
                    val adapter = TaskAdapter()
                    adapter.apply {
                        this.taskCount = taskCount
                    }
                    recyclerView.apply {
                        this.adapter = adapter
                        this.layoutManager = LinearLayoutManager(this.context)
                        recyclerView.divider(TaskListAdapter.DividerStyle)

                        // The click listener captures this bind's position; a later bind replaces it.
                        adapter.addOnItemChildClickListener(
                            R.id.btnTaskAction,
                            TaskItemClickListener(taskListAdapter, position)
                        )
                    }
                }
            }
        }
    }
}
