/*
 * Shows a daily check-in panel with a help icon, a check-in button, a streak text and a horizontal
 * row of day rewards. Clicks on the two views and on list items go to the nullable callback
 * properties, so a host sets those after construction. The rewards row uses a DayRewardsAdapter
 * that picks a delegate by view type and highlights by rewardIndex. setCurrentDay moves that index
 * and rebinds every item. setCheckInDays rewrites the streak text and styles only the day count
 * inside it.
 */
package com.qz.rf.sketch.player.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.qz.rf.sketch.helper.base.AppContextHolder
import com.qz.rf.sketch.helper.ext.ResourceExt.getString
import com.qz.rf.sketch.helper.ext.ViewExt.setOnClick
import com.qz.rf.sketch.helper.util.decoration.DividerOrientation
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.LayoutClockInBinding
import com.qz.rf.sketch.player.ui.adapter.DayRewardsAdapter
import com.qz.rf.sketch.player.ui.adapter.DefaultDayRewardsDelegate
import com.qz.rf.sketch.player.ui.adapter.FatDayRewardsDelegate
import com.qz.rf.sketch.player.ui.adapter.RewardsState
import com.qz.rf.sketch.player.ui.adapter.StateFactory
import util.dp
import com.qz.rf.sketch.helper.ext.divider
import delegate.addItemType

class ClockInView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutClockInBinding
    /**
     * Exposes the inflated layout so hosts can reach views this class does not wrap.
     */
    val clockInBinding: LayoutClockInBinding
        get() = binding
    private val adapter: DayRewardsAdapter

    var onHelpClick: ((View) -> Unit)? = null

    var onClockInClick: (() -> Unit)? = null

    var onItemClick: ((Int) -> Unit)? = null

    init {
        binding = LayoutClockInBinding.inflate(LayoutInflater.from(context), this, true)
        // One click handler serves both views and dispatches by which view was clicked. A callback
        // that is still null makes the click do nothing.
        setOnClick(binding.helpImage, binding.btnClockIn) {
            when (it) {
                binding.helpImage -> onHelpClick?.invoke(binding.helpImage)
                binding.btnClockIn -> onClockInClick?.invoke()
            }
        }

        // The adapter starts with one placeholder item. The second apply leaves rewardIndex at 4
        // after construction, until setCurrentDay replaces it.
        adapter = DayRewardsAdapter(listOf(Any())).apply {
            rewardIndex = 1
            addItemType(0, DefaultDayRewardsDelegate(this))
            addItemType(1, FatDayRewardsDelegate(this))
            // View type 0 maps to REWARDS_NORMAL, and every other type, here 1, maps to
            // REWARDS_FATE.
            stateFactory = StateFactory {
                if (it.itemViewType == 0) {
                    RewardsState.REWARDS_NORMAL
                } else {
                    RewardsState.REWARDS_FATE
                }
            }

            // Forwards the item's Int to the view's own onItemClick, which is read at click time,
            // so a callback set later still fires.
            onItemClick = { item -> this@ClockInView.onItemClick?.invoke(item) }
        }.apply {
            rewardIndex = 4
        }
        binding.rewardsList.apply {
            this.adapter = this@ClockInView.adapter
            this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            divider {
                startVisible = false
                endVisible = false
                setColor(Color.TRANSPARENT)
                // Computed once in init, so the gap does not follow later display changes.
                size = dividerWidth
                orientation = DividerOrientation.VERTICAL
            }
        }
    }

    // Gap between the day items: the free screen width split into six gaps, or 6dp when there is no room for more
    private val dividerWidth: Int
        private get() {
            val dm = DisplayMetrics()
            val windowManager = AppContextHolder.getAppContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(dm);
            // In dp, a 400-wide screen leaves 336 after the 64 of margins. 336 exceeds 312 (six 36
            // items, one 60 item and six 6 gaps), so each gap is (336 - 276) / 6 = 10. A 300-wide
            // screen leaves 236 and falls back to 6.
            val width = dm.widthPixels - 4 * 16.dp
            val wh = (6 * 36.dp + 60.dp) + 6 * 6.dp;
            return if (width > wh) {
                (width - (6 * 36.dp + 60.dp)) / 6;
            } else {
                6.dp
            }
        }

    fun setCurrentDay(day: Int) {
        adapter.rewardIndex = day
        // Rebinds every item so each one re-reads the new rewardIndex.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    fun setCheckInDays(days: Int) {
        val text = getString(R.string.check_for_day_straight, days.toString())
        val spannableString = SpannableString(text)
        // The styled range is the first occurrence of the number's digits in the formatted string,
        // so the template must not contain the same digits before the placeholder.
        val start = text.indexOf(days.toString())
        val end = start + days.toString().length
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FFD846")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The size is in dip because the second argument is true.
        spannableString.setSpan(AbsoluteSizeSpan(16, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.currentText.text = spannableString
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
