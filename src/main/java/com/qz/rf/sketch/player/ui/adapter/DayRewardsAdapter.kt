package com.qz.rf.sketch.player.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.qz.rf.sketch.player.databinding.RvItemDayRewardsDefaultBinding
import com.qz.rf.sketch.player.databinding.RvItemDayRewardsFatBinding

class DayRewardsAdapter(list: List<Any>) : BaseMultiItemAdapter<Any>(list) {

    /**
     * Today's day, one-based (0 marks none); the day delegates read it, not this adapter.
     */
    var rewardIndex: Int = 0

    /** Kind of each day cell, by its holder; the view showing the row sets it. */
    var stateFactory: StateFactory? = null

    /** Told the position of a tapped day. */
    var onItemClick: ((Int) -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position -> onItemClick?.invoke(position) }
    }

    // The last day gets the big cell (view type 1), the others the default one (0).
    override fun getItemViewType(position: Int, list: List<Any>): Int =
        if (position == getItemCount(list) - 1) 1 else 0

    // Always shows seven reward slots, whatever the list holds
    override fun getItemCount(items: List<Any>): Int {
        // Fixed at 7 no matter the list size, so positions past the end of a shorter list still
        // get bound.
        return 7
    }

    class DefaultVH(val binding: RvItemDayRewardsDefaultBinding) : RecyclerView.ViewHolder(binding.root)
    class FatVH(val binding: RvItemDayRewardsFatBinding) : RecyclerView.ViewHolder(binding.root)
}
