/*
 * Shows the account deletion screen, with a black toolbar whose back button closes it. The
 * agreement sentence is built in initView with the agreement title in bold and an
 * AccountDeletionSpan over it. The delete button calls viewModel.deregister() only when the
 * agreement box is checked, and shows a toast otherwise. Cancel closes the screen.
 * onRequestSuccess observes deregisterResult and, on each emission, finishes with RESULT_OK.
 */
package com.qz.rf.sketch.player.ui.activity

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import com.qz.rf.sketch.base.R as BaseR
import com.qz.rf.sketch.base.base.BaseActivity
import com.qz.rf.sketch.base.ext.setupToolBar
import com.qz.rf.sketch.helper.ext.ViewExt.setOnClick
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.databinding.ActivityDeregisterBinding
import com.qz.rf.sketch.player.ui.viewmodel.DeregisterViewModel
import config.AppConfig
import app.ui.listener.AccountDeletionSpan
import util.DimenUtil

class DeregisterActivity : BaseActivity<DeregisterViewModel, ActivityDeregisterBinding>() {
    override fun initImmersionBar() {
        toolBar.run {
            setBackgroundResource(R.color.black)
            DimenUtil.fitTitleBar(this@DeregisterActivity, this)

            setupToolBar(
                title = getString(R.string.account_deletion),
                navigationIcon = BaseR.drawable.short_icon_back,
                titleColor = Color.parseColor("#86909C"),
                onLeftClick = {
                    finish()
                }
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val terms = getString(R.string.account_deletion_agreement)
        val content = getString(R.string.deletion_terms_allow, terms)

        val start = content.indexOf(terms)
        val end = start + terms.length

        val spannable = SpannableString(content).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            // Both spans cover the same start..end range, so the bold text is exactly the text the
            // AccountDeletionSpan covers.
            setSpan(
                AccountDeletionSpan(this@DeregisterActivity, terms),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        binding.agreementText.run {
            // LinkMovementMethod routes taps on the text to clickable spans, which is how a span
            // like AccountDeletionSpan can react to a tap.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannable
        }
    }

    override fun onBindViewClick() {
        binding.run {
            setOnClick(deleteButton, cancelButton) {
                if (it == deleteButton) {
                    // Deletion is sent only after the agreement box is ticked.
                    if (agreementBox.isChecked) {
                        viewModel.deregister()
                    } else {
                        AppConfig.showToast(getString(R.string.deletion_terms_tip))
                    }
                } else if (it == cancelButton) {
                    finish()
                }
            }
        }
    }

    override fun onRequestSuccess() {
        viewModel.deregisterResult.observe(this) {
            // The result is set on any emission, whatever its value, so the caller sees RESULT_OK
            // for every delivered deregister result.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
