/*
 * Shows one of three coin histories, chosen by the pageType intent extra. The value 0 means
 * top-ups, 1 means bonuses, and any other value means unlocks. onCreate reads the extra before
 * calling super, so the value is in place for any setup that super.onCreate runs. The toolbar
 * title and the empty-record toast are both picked from pageType.
 */
package com.qz.rf.sketch.player.ui.activity

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.qz.rf.sketch.base.base.BaseActivity
import com.qz.rf.sketch.base.ext.setupToolBar
import com.qz.rf.sketch.helper.util.decoration.DividerOrientation
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.ActivityCoinsHistoryBinding
import com.qz.rf.sketch.player.ui.viewmodel.TestViewModel
import util.DimenUtil
import com.qz.rf.sketch.helper.ext.divider
import config.AppConfig
import com.qz.rf.sketch.base.R as BaseR

class CoinsHistoryActivity : BaseActivity<TestViewModel, ActivityCoinsHistoryBinding>() {
    var pageType = 0

    override fun initImmersionBar() {
        toolBar.setBackgroundResource(BaseR.color.black)
        DimenUtil.fitTitleBar(this, toolBar)
        // With pageType 2, or any other value outside 0 and 1, the title falls through to the
        // unlocking history.
        val title: String = when (pageType) {
            0 -> getString(R.string.top_up_history)
            1 -> getString(R.string.bonus_history)
            else -> getString(R.string.unlocking_history)
        }
        toolBar.setupToolBar(
            title = title,
            navigationIcon = BaseR.drawable.short_icon_back,
            titleColor = Color.parseColor("#86909C"),
            onLeftClick = {
                finish()
            }
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.coinHistoryList.layoutManager = LinearLayoutManager(this)
        binding.coinHistoryList.divider {
            startVisible = false
            endVisible = true
            setColor(Color.TRANSPARENT)
            // Transparent 28dp dividers act as spacing; with endVisible set, the gap also follows
            // the final row.
            size = DimenUtil.dp(28)
            orientation = DividerOrientation.VERTICAL
        }
        // Only 0, 1 and 2 produce a toast. A pageType such as 5 gets the unlocking title but no
        // toast.
        if (pageType == 0) {
            AppConfig.showToast("No top-up record")
        } else if (pageType == 1) {
            AppConfig.showToast("No Bonus record")
        } else if (pageType == 2) {
            AppConfig.showToast("No unlock record")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The current value is passed as the default, so a missing extra keeps pageType at 0
        // (top-ups).
        intent.extras?.let { pageType = it.getInt("pageType", pageType) }
        super.onCreate(savedInstanceState)
    }

}
