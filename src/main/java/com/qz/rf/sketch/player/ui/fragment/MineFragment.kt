/*
 * Builds the account screen: it shows the stored user's avatar, nickname and uid, routes each
 * header or menu tap to a Router path, and mirrors the gift tip background for right-to-left
 * locales. updateUserInfo reads AppConfig.userInfo and runs first from initView, then again
 * through the refresh event registered in onRequestSuccess. checkLayoutDirection runs on every
 * resume, and rotationState records whether the mirror is already applied. onCreate registers two
 * activity-result launchers that are chained.
 */
package com.qz.rf.sketch.player.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import coil.load
import com.qz.rf.sketch.base.R.drawable
import com.qz.rf.sketch.base.base.BaseFragment
import com.qz.rf.sketch.helper.ext.ResourceExt
import com.qz.rf.sketch.helper.ext.ViewExt.setOnClick
import com.qz.rf.sketch.player.R.string
import com.qz.rf.sketch.player.databinding.FragmentMineBinding
import com.qz.rf.sketch.player.ui.viewmodel.MineViewModel
import config.AppConfig
import router.Router
import util.applyStatusBarPadding
import util.DimenUtil.applyStatusBar
import java.util.Locale

class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>() {

    /**
     * Holds MINE_STATE while giftTipBackground is mirrored and DEFAULT_STATE otherwise, so the
     * rotation is only written when the direction changes.
     */
    private var rotationState = DEFAULT_STATE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-result launchers must be registered before the fragment is started, which is
        // why both are created here rather than on a click.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
        // A successful result is handed on to the first launcher.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // The isAdded check keeps the second launch from running once the fragment has been
            // detached.
            if (result.resultCode == Activity.RESULT_OK && data != null && isAdded) {
                launcher.launch(data)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        applyStatusBar(this)
        binding.root.applyStatusBarPadding()
        updateUserInfo()
    }

    override fun onRequestSuccess() {
        // Registers updateUserInfo as the callback for refresh event 1, so the header is redrawn
        // after later changes to the stored user.
        observeRefreshEvent(1) { updateUserInfo() }
    }

    override fun onBindViewClick() {
        binding.run {
            // Each branch yields a Router request, and navigation() runs once on whatever the when
            // returns; avatarImage and any other view return early, so they never navigate.
            setOnClick(feedbackLayout, languageButton, earnRewardsLayout, settingButton, walletForwardDetailText, walletTopUpButton, loginButton, avatarImage) {
                when (it) {
                    loginButton -> Router.build("/user/login")
                    feedbackLayout -> Router.build("/system/feedback")
                    languageButton -> Router.build("/system/language")

                    earnRewardsLayout -> {
                        val request =
                            Router.build("/app/main")
                        // Asks the main screen to open at page index 2 with an animated scroll.
                        request.extras.putInt("pageIndex", 2)
                        request.extras.putBoolean("smoothScroll", true)
                        request
                    }

                    settingButton -> Router.build("/system/setting")
                    walletForwardDetailText -> Router.build("/user/wallet")
                    walletTopUpButton -> Router.build("/system/store")

                    avatarImage -> {
                        return@setOnClick
                    }

                    else -> return@setOnClick
                }.navigation()
            }
        }
    }

    fun updateUserInfo() {
        // With no stored user this returns before touching any view, so the views keep whatever
        // they showed before.
        val userInfo = AppConfig.userInfo ?: return
        binding.run {
            avatarImage.load(userInfo.headImage) {
                crossfade(true)
                // The same avatar drawable shows while loading and when the image fails.
                placeholder(drawable.short_img_pre_avatar)
                error(drawable.short_img_pre_avatar)
            }
            nicknameText.text = userInfo.username
            uidText.text = ResourceExt.getString(string.uid, userInfo.uid)
            // The login button shows only when userType is 0 and is hidden for every other value.
            loginButton.isVisible = userInfo.userType == 0
        }
    }

    override fun onResume() {
        super.onResume()
        // Running this on every resume picks up a locale change made on another screen, such as
        // the language page.
        checkLayoutDirection()
    }

    private fun checkLayoutDirection() {
        val isRtl =
            TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
        // Example: in an RTL locale with state 0, the background turns 180 degrees and the state
        // becomes 1; when an LTR locale returns, it resets to 0 degrees and state 0.
        if (isRtl) {
            if (rotationState == DEFAULT_STATE) {
                rotationState = MINE_STATE
                binding.giftTipBackground.rotationY = 180f
            }
            return
        }
        if (rotationState == MINE_STATE) {
            rotationState = DEFAULT_STATE
            binding.giftTipBackground.rotationY = 0f
            return
        }
    }

    companion object {
        private const val MINE_STATE = 1
        private const val DEFAULT_STATE = 0
    }
}
