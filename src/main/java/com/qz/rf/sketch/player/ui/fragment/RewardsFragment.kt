/*
 * Builds a rewards screen. initView wires the check-in view's callbacks: a help tooltip, a
 * clock-in dialog that also disables the button, and a day-click toast. It then fills a task list
 * with mixed test items, which are mapped to view types and delegates, and sets up its layout and
 * dividers. onResume mirrors the top background for right-to-left locales, and the flipped field
 * makes sure the rotation is only applied when the direction actually changes.
 */
package com.qz.rf.sketch.player.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.qz.rf.sketch.base.base.BaseFragment
import com.qz.rf.sketch.base.data.response.TitleBean
import com.qz.rf.sketch.base.data.response.WatchRewardsBean
import com.qz.rf.sketch.helper.ext.ResourceExt
import com.qz.rf.sketch.helper.widget.toolTip.ToolTip
import com.qz.rf.sketch.helper.widget.toolTip.ToolTipPopup
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.FragmentRewardsBinding
import com.qz.rf.sketch.player.ui.adapter.TaskListAdapter
import com.qz.rf.sketch.player.ui.adapter.TaskListDelegate
import com.qz.rf.sketch.player.ui.adapter.TaskTitleDelegate
import com.qz.rf.sketch.player.ui.adapter.TaskWatchDelegate
import com.qz.rf.sketch.player.ui.dialog.BonusGotDialog
import com.qz.rf.sketch.player.ui.viewmodel.TestViewModel
import util.DimenUtil
import config.AppConfig
import com.qz.rf.sketch.helper.ext.divider
import com.qz.rf.sketch.helper.widget.toolTip.ToolTipBuilder
import com.qz.rf.sketch.helper.widget.toolTip.ToolTipClosePolicy
import delegate.addItemType
import java.util.Locale

class RewardsFragment : BaseFragment<TestViewModel, FragmentRewardsBinding>() {
    // 1 while the top background is mirrored for a right-to-left locale
    private var flipped = 0

    override fun initView(bundle: Bundle?) {
        DimenUtil.applyStatusBar(this)

        DimenUtil.fitStatusBar(binding.titleText)

        // A new tooltip is built on each help tap and anchored 5dp from the tapped view. The
        // anchor check must pass before the popup is shown below that view.
        binding.clockInView.onHelpClick = { view ->
            val context = requireContext()
            ToolTipBuilder(context).also {
                it.anchor(view, DimenUtil.dp(5))
                it.text = "赚取奖励赚取奖励赚取奖励赚取奖励赚取奖励赚取奖励赚取奖励赚取奖励"
                it.closePolicy = ToolTipClosePolicy.CLOSED_POLICY_TOUCH_NONE
                Log.v("ToolTip", "closePolicy: " + it.closePolicy)
                it.maxWidth = DimenUtil.dp(257)
                it.showArrow = true
                if (it.anchorPoint == null && it.anchorView == null) {
                    throw IllegalArgumentException("missing anchor point or anchor view")
                }
                ToolTipPopup(context, it).show(view, ToolTip.Gravity.BOTTOM)
            }
        }

        // After showing the bonus dialog, the clock-in button is disabled and relabelled, so it
        // cannot be tapped again on this view.
        binding.clockInView.onClockInClick = {
            BonusGotDialog(requireContext()).also { dialog ->
                dialog.setBonus("1000")
                dialog.showDialog()
            }

            binding.clockInView.clockInBinding.also {
                it.btnClockIn.isEnabled = false

                ResourceExt.getString(R.string.return_tomorrow).let { text ->
                    it.btnClockIn.text = text
                    it.btnClockIn.setSupportAllCaps(false)
                }
            }
        }

        // The callback receives a zero-based day index, so adding 1 gives the day number shown;
        // for example, index 3 toasts "Day 4 clicked".
        binding.clockInView.onItemClick = {
            AppConfig.showToast("Day ${it + 1} clicked")
        }

        binding.clockInView.setCheckInDays(7)

        binding.clockInView.setCurrentDay(4)

        binding.bonusAmountText.text = ResourceExt.getString(R.string.my_bonus_amount, 0)

        // The items map to view types 0, 1, 2, 0, 2 through onItemViewType below. The plain
        // integers fall into the else branch and are rendered by TaskListDelegate.
        val testData = arrayListOf<Any>(
            TitleBean("Title 1", helpFile = "helpFile"),
            WatchRewardsBean(),
            2,
            TitleBean("Title 2", "Sub Title 2"),
            6
        )

        // Each delegate key must match a value returned by onItemViewType, otherwise that
        // item type has no delegate to render it.
        val adapter = TaskListAdapter(testData).apply {
            addItemType(0, TaskTitleDelegate(this))
            addItemType(2, TaskListDelegate(this))
            addItemType(1, TaskWatchDelegate())

            // Picks the view type of each item
            onItemViewType { position, list ->
                when (list[position]) {
                    is TitleBean -> 0
                    is WatchRewardsBean -> 1
                    else -> 2
                }
            }
        }

        LinearLayoutManager(requireContext()).also {
            binding.taskList.run {
                layoutManager = it
                this.adapter = adapter
                divider {
                    size = 0
                    dividerPaddingStart = DimenUtil.dp(14)
                    // The last item gets no divider drawn under it, while endVisible still keeps
                    // the trailing gap.
                    isDrawLastItem = false
                    endVisible = true
                }
            }
        }

        // The listener is assigned after the adapter is attached to the list. It receives the task
        // id and the subtask id for each click.
        adapter.listener = { taskId: Int, subTaskId: Int ->
            AppConfig.showToast("Task $taskId - SubTask $subTaskId clicked")
        }
    }

    /**
     * The locale is checked on every resume, so a language change made while the fragment was
     * paused is picked up. For example, an RTL locale with flipped 0 rotates the background 180
     * and sets flipped to 1; a later LTR locale with flipped 1 restores 0 and sets flipped back to
     * 0.
     */
    override fun onResume() {
        super.onResume()
        if (TextUtils.getLayoutDirectionFromLocale(
                Locale.getDefault()
            ) == View.LAYOUT_DIRECTION_RTL && flipped == 0
        ) {
            binding.topBackground.rotationY = 180f
            flipped = 1
        } else if (flipped == 1 && TextUtils.getLayoutDirectionFromLocale(
                Locale.getDefault()
            ) != View.LAYOUT_DIRECTION_RTL
        ) {
            binding.topBackground.rotationY = 0f
            flipped = 0
        }
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
