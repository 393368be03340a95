/*
 * Builds a centered message dialog from the dialog_message layout, with a title, a message, an
 * optional cancel button and divider, and a confirm button. The setters write straight into lazily
 * found views. create refuses to build while the message text is empty. Each button click
 * dismisses the dialog first and then reports onConfirm or onCancel to the listener.
 */
package com.qz.rf.sketch.player.ui.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import anim.AnimStyle
import com.qz.rf.sketch.helper.base.BaseDialog
import com.qz.rf.sketch.helper.base.DialogHolder
import com.qz.rf.sketch.player.R
import callback.DialogListener

/**
 * des:消息弹窗
 */
class MessageDialog(activity: FragmentActivity) : DialogHolder(activity) {

    /**
     * Views are looked up lazily, after setLayout in init has supplied the layout.
     */
    private val messageView by lazy { findViewById<TextView>(R.id.tv_message_message) }
    private val titleView by lazy { findViewById<TextView>(R.id.tv_ui_title) }
    private val cancelView by lazy { findViewById<TextView>(R.id.tv_ui_cancel) }
    private val lineView by lazy { findViewById<View>(R.id.v_ui_line) }
    private val confirmView by lazy { findViewById<TextView>(R.id.tv_ui_confirm) }

    /**
     * Optional callback, invoked only after dismiss has already been called for the clicked
     * button.
     */
    var listener: DialogListener? = null

    private val dismissOnClick: Boolean = true

    init {
        setLayout(R.layout.dialog_message)
        setAnimStyle(AnimStyle.DIALOG)
        setGravity(Gravity.CENTER)
        // Reading the lazy views here resolves them, so setLayout must stay before this call.
        addButtons(cancelView, confirmView)
    }

    fun setTitle(text: CharSequence?) {
        titleView?.text = text
    }

    fun setMessage(text: CharSequence?) {
        messageView?.text = text
    }

    fun setMessageVisible(visible: Boolean) {
        messageView?.isVisible = visible
    }

    fun setConfirmText(text: CharSequence?) {
        confirmView?.text = text
    }

    fun setCancelText(text: CharSequence?) {
        cancelView?.text = text
    }

    fun setCancelVisible(visible: Boolean) {
        cancelView?.isVisible = visible
    }

    fun setLineVisible(visible: Boolean) {
        lineView?.isVisible = visible
    }

    override fun create(): BaseDialog? {
        // Set a non-empty message before create, because an empty message text makes create throw
        // instead of building the dialog.
        if ("" == messageView?.text.toString()) throw IllegalArgumentException("Dialog message not null")
        return super.create()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_ui_confirm -> {
                if (dismissOnClick) {
                    dismiss()
                }
                listener?.onConfirm()
            }

            R.id.tv_ui_cancel -> {
                if (dismissOnClick) {
                    dismiss()
                }
                listener?.onCancel()
            }
        }

    }


}
