/*
 * Returns the MessageDialog's v_ui_line view, found again on each call; may be null.
 */
package com.qz.rf.sketch.player.ui.dialog

import android.view.View
import com.qz.rf.sketch.player.R

/** 按钮分割线 */
private class MessageLineView(private val dialog: MessageDialog) : () -> View? {
    override fun invoke(): View? {
        return dialog.findViewById(R.id.v_ui_line)
    }
}
