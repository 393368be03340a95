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

import c4.d

import dimen.DimenUtil

class WalletActivity : BaseActivity<TestViewModel, ActivityWalletBinding>() {

    /**
     * 状态栏
     */
    override fun initImmersionBar() {
        toolBar.setBackgroundResource(BaseR.color.black)
        DimenUtil.fitTitleBar(this, toolBar)
        toolBar.setupToolBar(
            getString(R.string.my_wallet),
            BaseR.drawable.short_icon_back,
            Color.parseColor("#86909C"),
            clickMethod = { finish() },
        )
    }

    /**
     * All four views share one click handler, and the branch is chosen by comparing the clicked
     * view with each binding field.
     */
    override fun onBindViewClick() {
        setOnClick(
            mBinding.topUpButton,
            mBinding.bonusHistoryLayout,
            mBinding.topUpHistoryLayout,
            mBinding.unlockingHistoryLayout
        ) { view ->
            when (view) {
                mBinding.topUpButton -> {
                    // Opens the store screen without arguments.
                    d.a("/system/store")
                        .e()
                }

                // All three history entries open the same route, and only the "pageType" value
                // differs: 1 for bonus, 0 for top-up, and 2 for unlocking.
                mBinding.bonusHistoryLayout -> {
                    d.a("/user/coinsHistory")
                        .apply { f.putInt("pageType", 1) }
                        .e()
                }

                mBinding.topUpHistoryLayout -> {
                    d.a("/user/coinsHistory")
                        .apply { f.putInt("pageType", 0) }
                        .e()
                }

                mBinding.unlockingHistoryLayout -> {
                    d.a("/user/coinsHistory")
                        .apply { f.putInt("pageType", 2) }
                        .e()
                }
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {

    }


}
