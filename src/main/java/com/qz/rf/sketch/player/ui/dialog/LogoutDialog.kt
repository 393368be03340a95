/*
 * Centered, non-cancelable logout confirmation for SettingActivity, set to a 0.9 width ratio.
 * Reconsider dismisses and calls onCancel; confirm dismisses and calls onConfirm.
 */
package com.qz.rf.sketch.player.ui.dialog

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import callback.DialogListener
import com.qz.rf.sketch.helper.base.DialogHolder
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.ui.activity.SettingActivity
import style.DialogStyle

class LogoutDialog(context: SettingActivity) : DialogHolder(context) {
    /**
     * These lazy lookups are first read by addButtons in init, after setLayout has set the layout.
     */
    private val reconsiderButton: AppCompatButton? by lazy { findViewById(R.id.btn_reconsider) }
    private val confirmButton: AppCompatButton? by lazy { findViewById(R.id.btn_confirm) }
    private val tvLogoutTitle: AppCompatTextView? by lazy { findViewById(R.id.tv_logout_title) }
    private val tvLogoutSubTitle: AppCompatTextView? by lazy { findViewById(R.id.tv_logout_sub_title) }
    private val tvLogoutTerms: AppCompatTextView? by lazy { findViewById(R.id.tv_logout_terms) }

    var listener: DialogListener? = null

    init {
        setLayout(R.layout.dialog_logout)
        setWindowBackground(DialogStyle.BACKGROUND)
        setGravity(Gravity.CENTER)

        addButtons(reconsiderButton, confirmButton)
        isCancelable = false
        setWidthRatio(0.9f)
    }

    override fun onClick(view: View) {
        // Matches by view instance, not id; the listener runs after dismiss() and is skipped when
        // null, which leaves the dialog closed and nothing else done.
        when (view) {
            reconsiderButton -> {
                dismiss()
                listener?.onCancel()
            }

            confirmButton -> {
                dismiss()
                listener?.onConfirm()
            }
        }
    }
}
