/*
 * Settings screen with a styled toolbar, links to the two legal pages, a cache clear, account
 * deregistration and logout. Whether the deregister and logout buttons show depends on
 * AppConfig.userInfo's userType, which is checked at start and again on refresh event 1.
 * Deregistration is launched with request code 1, and the screen closes only when that request
 * returns RESULT_OK.
 */
package com.qz.rf.sketch.player.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.qz.rf.sketch.base.base.BaseActivity
import com.qz.rf.sketch.base.ext.setupToolBar
import com.qz.rf.sketch.helper.ext.toResString
import com.qz.rf.sketch.helper.ext.ViewExt.setOnClick
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.ActivitySettingBinding
import com.qz.rf.sketch.player.ui.dialog.LogoutDialog
import com.qz.rf.sketch.player.ui.viewmodel.SettingViewModel
import config.AppConfig
import config.AppConfig.showToast
import app.ui.listener.SlideAndTabCallback
import router.Router
import util.DimenUtil.fitStatusBar

/**
 * 描述$  设置首页
 */
class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingBinding>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * A userType of 0 hides both buttons, and any other value shows them. When userInfo is null,
     * nothing changes and the layout's own visibility is kept.
     */
    private fun updateVisibility() {
        AppConfig.userInfo?.let {
            binding.deregisterButton.visibility =
                if (it.userType == 0) View.GONE else View.VISIBLE
            binding.logoutButton.visibility =
                if (it.userType == 0) View.GONE else View.VISIBLE
        }
    }

    override fun initImmersionBar() {
        toolBar.setBackgroundResource(com.qz.rf.sketch.base.R.color.black)
        fitStatusBar(toolBar)
        // Sets the title, back icon and title color, and wires the back icon to close the screen.
        toolBar.setupToolBar(
            title = getString(R.string.setting),
            navigationIcon = com.qz.rf.sketch.base.R.drawable.short_icon_back,
            onLeftClick = { finish() },
            titleColor = Color.parseColor("#86909C")
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        updateVisibility()
    }

    override fun onBindViewClick() {
        setOnClick(
            binding.termButton,
            binding.policyButton,
            binding.clearButton,
            binding.deregisterButton,
            binding.logoutButton
        ) {
            // One click handler serves all five buttons and tells them apart by comparing the
            // clicked view.
            when (it) {
                binding.termButton -> {
                    // Both legal pages open the same "/app/web" route and differ only in the url
                    // and title extras.
                    Router.build("/app/web").apply {
                        withString("url", "https://www.app.example/agreement/termsService/index.html")
                        withString("title", getString(R.string.terms_of_service))
                    }.navigation()
                }

                binding.policyButton -> {
                    Router.build("/app/web").apply {
                        withString("url", "https://www.app.example/agreement/privacyPolicy/index.html")
                        withString("title", getString(R.string.privacy_policy))

                    }.navigation()
                }

                binding.clearButton -> {
                    viewModel.clearCache()
                    // The toast is shown right after clearCache is called.
                    showToast(R.string.cleared.toResString())
                }

                binding.deregisterButton -> {
                    val request = Router.build("/system/deregister")
                    // Request code 1 must match the check in onActivityResult, or a successful
                    // deregistration will not close this screen.
                    request.navigation(this@SettingActivity, 1)
                }

                binding.logoutButton -> {
                    val dialog = LogoutDialog(this@SettingActivity)
                    // Logout opens a dialog with a SlideAndTabCallback listener instead of logging
                    // out directly.
                    dialog.listener = SlideAndTabCallback(this@SettingActivity, 0)
                    dialog.showDialog()
                }
            }
        }
    }

    override fun initObserver() {
        observeRefreshEvent(1) {
            updateVisibility()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The screen closes only when both the request code is 1 and the result is RESULT_OK. A
        // cancelled deregistration leaves it open.
        if (1 == requestCode && Activity.RESULT_OK == resultCode) {
            // 注销成功后关闭页面
            finish()
        }
    }
}
