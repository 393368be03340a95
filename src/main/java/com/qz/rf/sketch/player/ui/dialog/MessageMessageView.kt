/*
 * Returns the MessageDialog's tv_message_message view, looked up on every call; null if not found.
 */
package com.qz.rf.sketch.player.ui.dialog

import android.widget.TextView
import com.qz.rf.sketch.player.R

private class MessageMessageView(private val dialog: MessageDialog) : () -> TextView? {
    override fun invoke(): TextView? {
        return dialog.findViewById(R.id.tv_message_message)
    }
}
