/*
 * Provides a wallet screen with a black toolbar and four tappable views. Each view opens a route
 * through Router. The top-up button opens the store route. The three history rows all open the
 * same coins-history route and differ only by the pageType int they put in extras: 0 for top-up, 1
 * for bonus and 2 for unlocking.
 */
package com.qz.rf.sketch.player.ui.activity

import android.graphics.Color
import android.os.Bundle

import com.qz.rf.sketch.base.R as BaseR
import com.qz.rf.sketch.base.base.BaseActivity
import com.qz.rf.sketch.base.ext.setupToolBar
import com.qz.rf.sketch.helper.ext.ViewExt.setOnClick
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.ActivityWalletBinding
import com.qz.rf.sketch.player.ui.viewmodel.TestViewModel

import router.Router

import util.DimenUtil

class WalletActivity : BaseActivity<TestViewModel, ActivityWalletBinding>() {

    /**
     * 状态栏
     */
    override fun initImmersionBar() {
        toolBar.setBackgroundResource(BaseR.color.black)
        DimenUtil.fitTitleBar(this, toolBar)
        // Only the left (back) click is passed here, so unlike the store toolbar no right-side
        // view is added.
        toolBar.setupToolBar(
            getString(R.string.my_wallet),
            BaseR.drawable.short_icon_back,
            Color.parseColor("#86909C"),
            onLeftClick = { finish() },
        )
    }

    override fun onBindViewClick() {
        setOnClick(
            binding.topUpButton,
            binding.bonusHistoryLayout,
            binding.topUpHistoryLayout,
            binding.unlockingHistoryLayout
        ) { view ->
            when (view) {
                binding.topUpButton -> {
                    Router.build("/system/store")
                        .navigation()
                }

                binding.bonusHistoryLayout -> {
                    // The route is shared by all three history rows; pageType 1 selects the bonus
                    // history, for example.
                    Router.build("/user/coinsHistory")
                        .apply { extras.putInt("pageType", 1) }
                        .navigation()
                }

                binding.topUpHistoryLayout -> {
                    Router.build("/user/coinsHistory")
                        .apply { extras.putInt("pageType", 0) }
                        .navigation()
                }

                binding.unlockingHistoryLayout -> {
                    Router.build("/user/coinsHistory")
                        .apply { extras.putInt("pageType", 2) }
                        .navigation()
                }
            }
        }

    }

    /**
     * Left empty because all the setup happens in initImmersionBar and onBindViewClick.
     */
    override fun initView(savedInstanceState: Bundle?) {

    }


}
