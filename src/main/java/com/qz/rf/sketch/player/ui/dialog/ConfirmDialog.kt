/*
 * Centered, non-cancelable confirm dialog for CollectListActivity whose title, description and
 * buttons are exposed as Lazy holders, so callers set text through .value. Both buttons only
 * dismiss, and no result is reported back.
 */
package com.qz.rf.sketch.player.ui.dialog

import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.qz.rf.sketch.helper.base.DialogHolder
import com.qz.rf.sketch.player.R
import com.qz.rf.sketch.player.ui.activity.CollectListActivity
import style.DialogStyle

class ConfirmDialog (context: CollectListActivity) : DialogHolder(context) {

    /**
     * These are plain Lazy objects rather than delegated properties: the first read of .value runs
     * findViewById and caches the result, which may be null.
     */
    val titleText: Lazy<TextView?> = lazy { findViewById(R.id.titleText) }
    val descriptionText: Lazy<TextView?> = lazy { findViewById(R.id.descriptionText) }
    val positiveButton: Lazy<Button?> = lazy { findViewById(R.id.positiveButton) }
    val negativeButton: Lazy<Button?> = lazy { findViewById(R.id.negativeButton) }

    init {
        setLayout(R.layout.dialog_confirm)
        setWindowBackground(DialogStyle.BACKGROUND)
        setGravity(Gravity.CENTER)

        addButtons(positiveButton.value)
        addButtons(negativeButton.value)
        isCancelable = false
        setWidthRatio(0.8f)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.positiveButton -> {
                dismiss()
            }

            R.id.negativeButton -> {
                dismiss()
            }
        }
    }

}
