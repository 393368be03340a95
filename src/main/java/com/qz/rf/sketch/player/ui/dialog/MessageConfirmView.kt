/*
 * Returns the MessageDialog's tv_ui_confirm view, looked up on every call; null if not found.
 */
package com.qz.rf.sketch.player.ui.dialog

import android.widget.TextView
import com.qz.rf.sketch.player.R

/** 确定 */
private class MessageConfirmView(private val dialog: MessageDialog) : () -> TextView? {
    override fun invoke(): TextView? {
        return dialog.findViewById(R.id.tv_ui_confirm)
    }
}
