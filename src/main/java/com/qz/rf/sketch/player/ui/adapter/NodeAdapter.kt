/*
 * Binds reward milestone rows, each with a plus-prefixed reward, an episode-count tip and an icon.
 * The caller sets completedNodeCount, and a row keeps its icon until it is bound again.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.qz.rf.sketch.base.data.response.WatchNodeBean
import com.qz.rf.sketch.helper.ext.ResourceExt
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.base.R as BaseR

class NodeAdapter : BaseQuickAdapter<WatchNodeBean, QuickViewHolder>() {

    var completedNodeCount = 0

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.rv_item_progress_node, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: WatchNodeBean?
    ) {
        holder.setText(
            R.id.tv_node_rewards,
            "+${item?.nodeRewards}"
        )
        holder.setText(
            R.id.tv_node_tip,
            ResourceExt.getString(
                R.string.n_episodes, item?.nodeNum ?: 0
            )
        )

        // A node counts as reached when nodeNum is at most completedNodeCount. With a count of 5,
        // nodes 3 and 5 get the reward-got icon and node 10 the default one; a null item counts as
        // 0.
        if ((item?.nodeNum ?: 0) <= completedNodeCount) {
            holder.getView<ImageView>(R.id.iv_node)
                .setImageResource(BaseR.drawable.short_icon_daily_rewards_got)
        } else {
            holder.getView<ImageView>(R.id.iv_node)
                .setImageResource(BaseR.drawable.short_icon_node_default)
        }
    }
}
