/*
 * Binds one day cell of the daily rewards list in the fat layout, with the same labels and today
 * highlight as the default cell but no reward icon handling. createViewHolder wraps the binding in
 * DayRewardsAdapter's FatVH, and onBind casts back to FatVH, so it must only get holders made
 * here.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.drawable.DrawableCreator
import com.qz.rf.sketch.helper.ext.ResourceExt
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.RvItemDayRewardsFatBinding
import delegate.ItemViewDelegate
import util.DimenUtil

class FatDayRewardsDelegate(val dayRewardsAdapter: DayRewardsAdapter) : ItemViewDelegate {
    override fun createViewHolder(
        parent: ViewGroup,
        context: Context,
    ): RecyclerView.ViewHolder {
        val binding = RvItemDayRewardsFatBinding.inflate(LayoutInflater.from(context), parent, false)
        return DayRewardsAdapter.FatVH(binding)
    }

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
    ) {
        val vh = holder as DayRewardsAdapter.FatVH
        vh.binding.apply {
            //领取的0，第二天+1
            rewardCount.text = ResourceExt.getString(R.string.add_bonus, position +1)
            // Position n passes n + 1 to both strings, so position 0 is day 1.
            dayNumber.text = ResourceExt.getString(R.string.dayN, position+1)
            // rewardIndex 1 marks the first cell as today.
            val isToday = position == dayRewardsAdapter.rewardIndex - 1

            rewardsTopBg.apply {
                if (isToday) {
                    // Each branch replaces the background, so recycled cells never keep a stale
                    // highlight.
                    background = DrawableCreator.Builder()
                        .setCornersRadius(DimenUtil.dp(6))
                        .setSolidColor(("#188B4D").toColorInt())
                        .build()
                    dayNumber.text = ResourceExt.getString(R.string.today)
                } else {
                    background = DrawableCreator.Builder()
                        .setCornersRadius(DimenUtil.dp(6))
                        .setSolidColor("#33363A".toColorInt())
                        .build()
                }

            }
        }
    }
}
