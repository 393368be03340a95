/*
 * Shows a centered, non-cancelable dialog that loads the agreement page into a WebLayout, under a
 * title built from the terms and privacy strings. Views are looked up lazily, and those lookups
 * first run after setLayout in init. Either button stores read_agreement as true, dismisses the
 * dialog, then calls the matching DialogListener method.
 */
package com.qz.rf.sketch.player.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import callback.AgreementCallback
import app.widget.WebStatusViewClient
import callback.DialogListener
import com.qz.rf.sketch.base.ext.kv
import com.qz.rf.sketch.base.widget.WebLayout
import com.qz.rf.sketch.helper.base.DialogHolder
import com.qz.rf.sketch.player.R
import style.DialogStyle

class AgreementDialog(context: Context) : DialogHolder(context) {

    /**
     * A lazy lookup runs on first access, and in init that comes only after setLayout, so it finds
     * views in the dialog's own layout.
     */
    private val contentLayout: WebLayout? by lazy { findViewById(R.id.contentLayout) }
    private val positiveButton: Button? by lazy { findViewById(R.id.positiveButton) }
    private val negativeButton: Button? by lazy { findViewById(R.id.negativeButton) }
    private val titleText: TextView? by lazy { findViewById(R.id.titleText) }

    var listener: DialogListener? = null

    init {
        setLayout(R.layout.dialog_agreement)
        setWindowBackground(DialogStyle.BACKGROUND)
        setGravity(Gravity.CENTER)

        addButtons(positiveButton)
        addButtons(negativeButton)
        isCancelable = false
        setWidthRatio(0.8f)

        titleText?.apply {
            val title = context.getString(R.string.terms_of_service) + " & " + context.getString(R.string.privacy_policy)
            text = title
        }

        contentLayout?.apply {
            setClient(WebStatusViewClient(uiStatusManger))
            loadUrl("https://www.app.example/agreement/popFrame/index.html")
        }

        listeners += AgreementCallback(this)
    }

    override fun onClick(view: View) {
        when (view) {
            positiveButton -> {
                // Both branches put the same read_agreement value and differ only in which
                // listener method runs, always after dismiss(); with a null listener the click
                // just closes the dialog.
                kv().putBoolean("read_agreement", true)
                dismiss()
                listener?.onConfirm()
            }

            negativeButton -> {
                kv().putBoolean("read_agreement", true)
                dismiss()
                listener?.onCancel()
            }
        }
    }

}
