/*
 * Provides a user screen. initView initializes AppConfig, and onBindViewClick routes taps on four
 * buttons by view id: login goes through the router, two buttons start test activities from the
 * application context, and one shows a message dialog. onResume reapplies the status bar styling
 * each time the fragment returns.
 */
package com.qz.rf.sketch.player.ui.fragment

import android.content.Intent
import android.os.Bundle
import com.qz.rf.sketch.base.base.BaseFragment
import com.qz.rf.sketch.helper.base.AppContextHolder
import com.qz.rf.sketch.helper.ext.ViewExt
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.FragmentUserBinding
import com.qz.rf.sketch.player.ui.activity.ListActivity
import com.qz.rf.sketch.player.ui.activity.TestActivity
import com.qz.rf.sketch.player.ui.dialog.MessageDialog
import com.qz.rf.sketch.player.ui.viewmodel.TestViewModel
import util.DimenUtil
import callback.DialogListener
import config.AppConfig
import router.Router

class UserFragment : BaseFragment<TestViewModel, FragmentUserBinding>() {
    override fun initView(bundle: Bundle?) {
        AppConfig.initialize()
    }

    override fun onBindViewClick() {
        ViewExt.setOnClick(
            binding.loginButton,
            binding.testPageButton,
            binding.testListButton,
            binding.testDialogButton
        ) {
            when (it.id) {
                R.id.loginBtn -> {
                    Router.build("/user/login").navigation(requireActivity(), 10001)
                }

                R.id.testPageBtn -> {
                    // The activity is started from the application context rather than an
                    // activity, and Android requires FLAG_ACTIVITY_NEW_TASK in that case; without
                    // it startActivity throws.
                    val intent = Intent(AppContextHolder.getAppContext(), TestActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppContextHolder.getAppContext().startActivity(intent)
                }

                R.id.testListBtn -> {
                    val intent = Intent(AppContextHolder.getAppContext(), ListActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppContextHolder.getAppContext().startActivity(intent)
                }

                R.id.testDialogBtn -> {
                    //弹窗
                    MessageDialog(requireActivity()).apply {
                        setTitle("弹窗")
                        setMessage("弹窗正文")
                        setMessageVisible(true)
                        setConfirmText("OK")
                        setCancelText(null)
                        setCancelVisible(false)
                        setLineVisible(false)
                        listener = DialogListener { }
                    }.showDialog()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not once in initView, so the status bar is restyled whenever
        // the fragment comes back, for example after a test activity closes.
        DimenUtil.applyStatusBar(this)
    }
}
