/*
 * Binds one day cell of the daily rewards list in the default layout. createViewHolder wraps the
 * inflated binding in DayRewardsAdapter's DefaultVH, and onBind casts the holder back to
 * DefaultVH, so it must only get holders made here. The day shown is position plus one, and the
 * cell at rewardIndex minus one is drawn as today.
 */
package com.qz.rf.sketch.player.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.noober.background.drawable.DrawableCreator
import com.qz.rf.sketch.base.R as BaseR
import com.qz.rf.sketch.helper.ext.ResourceExt
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.RvItemDayRewardsDefaultBinding
import delegate.ItemViewDelegate
import util.DimenUtil

class DefaultDayRewardsDelegate(val dayRewardsAdapter: DayRewardsAdapter) : ItemViewDelegate {
    override fun createViewHolder(
        parent: ViewGroup,
        context: Context,
    ): RecyclerView.ViewHolder {
        val binding = RvItemDayRewardsDefaultBinding.inflate(LayoutInflater.from(context), parent, false)
        return DayRewardsAdapter.DefaultVH(binding)
    }

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
    ) {
        val vh = holder as DayRewardsAdapter.DefaultVH
        vh.binding.apply {
            //领取的0，第二天+1
            // Every cell starts from the coin icon, so a holder recycled from position 0 does not
            // keep the got icon.
            rewardIcon.load(BaseR.drawable.short_icon_small_coin)
            when(position) {
                0 -> {
                    // Position 0 clears the background and loads the got icon; positions 1 and up
                    // set only isEnabled.
                    rewardIcon.apply {
                        background = null
                        load(BaseR.drawable.short_icon_daily_rewards_got)
                    }
                }
                // Position 0 never sets isEnabled, so it keeps whatever value the recycled view
                // had.
                1 -> rewardIcon.isEnabled = false
                else -> rewardIcon.isEnabled = true
            }
            // Both labels take position plus one, so position 0 reads as day 1.
            rewardCount.text = ResourceExt.getString(R.string.add_bonus, position +1)
            dayNumber.text = ResourceExt.getString(R.string.dayN, position+1)
            // With rewardIndex 3, position 2 is today; a rewardIndex of 0 or less matches no cell.
            val isToday = position == dayRewardsAdapter.rewardIndex - 1
            rewardsTopBg.apply {
                if (isToday) {
                    // Both branches assign a fresh background, so a recycled former today cell
                    // loses its highlight. The today label overwrites the dayN text set above,
                    // which is why dayN is assigned first.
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
