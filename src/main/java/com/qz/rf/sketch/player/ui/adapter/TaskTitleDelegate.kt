/*
 * Binds a section title cell of the task list from a TitleBean, showing a main title, an optional
 * subtitle and an optional help icon. onBind binds only when the item is a TitleBean and leaves
 * the views unchanged for any other item. Help taps go to TaskListAdapter.TitleHelpAction with the
 * adapter, the holder and the bean.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qz.rf.sketch.base.data.response.TitleBean
import com.qz.rf.sketch.player.databinding.RvItemTaskTitleBinding
import delegate.ItemViewDelegate
import extensions.DebounceClickListener

class TaskTitleDelegate(val taskListAdapter: TaskListAdapter) : ItemViewDelegate {
    override fun createViewHolder(
        parent: ViewGroup,
        context: Context,
    ): RecyclerView.ViewHolder {
        val binding = RvItemTaskTitleBinding.inflate(LayoutInflater.from(context), parent, false)
        return TaskListAdapter.TaskTitleVH(binding)
    }

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
    ) {
        // The cast needs a TaskTitleVH; any other holder throws ClassCastException.
        val vh = holder as TaskListAdapter.TaskTitleVH

        if (item is TitleBean) {
            vh.binding.apply {
                val titleBean: TitleBean = item
                tvMainTitle.text = titleBean.mainTitle
                val subTitle = titleBean.subTitle
                // Visibility is set in both branches, so a recycled holder hides the subtitle when
                // the new bean has none. Null and empty both count as none.
                tvSubTitle.text = if (!subTitle.isNullOrEmpty()) {
                    tvSubTitle.visibility = View.VISIBLE
                    titleBean.subTitle
                } else {
                    tvSubTitle.visibility = View.GONE
                    ""
                }

                val helpFile = titleBean.helpFile
                // A new listener is set on each bind, so a recycled icon acts on the current bean.
                if (!helpFile.isNullOrEmpty()) {
                    ivTitleHelp.visibility = View.VISIBLE
                    // Debounced so repeated taps within 500 ms are ignored
                    ivTitleHelp.setOnClickListener(
                        DebounceClickListener(500L, TaskListAdapter.TitleHelpAction(taskListAdapter, vh, item))
                    )
                } else {
                    // A GONE icon takes no taps, so its previous listener cannot fire.
                    ivTitleHelp.visibility = View.GONE
                }
            }
        }
    }
}
