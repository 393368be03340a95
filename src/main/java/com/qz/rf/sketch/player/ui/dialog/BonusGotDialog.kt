/*
 * Shows a centered, non-cancelable dialog whose text view is filled by setBonus and which closes
 * from its close button.
 */
package com.qz.rf.sketch.player.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import com.qz.rf.sketch.helper.base.DialogHolder
import com.qz.rf.sketch.player.R
import style.DialogStyle
import util.DimenUtil

class BonusGotDialog(context: Context) : DialogHolder(context) {
    private val messageView: TextView? by lazy { findViewById(R.id.tvCoinCount) }
    private val closeButton: AppCompatImageButton? by lazy { findViewById(R.id.ibClose) }

    init {
        setLayout(R.layout.dialog_rewards_bonus_got)
        setWindowBackground(DialogStyle.BACKGROUND)
        setGravity(Gravity.CENTER)

        addButtons(closeButton)
        isCancelable = false
        setWidthRatio(0.7f)
        // post defers expandClickRegion until after init returns and the parent has had its layout
        // pass; it is then called with 16dp and the parent.
        closeButton?.run {
            val dp16 = DimenUtil.dp(16)
            val parent = this.parent as View
            parent.post { expandClickRegion(dp16, parent) }
        }
    }

    /**
     * The string is shown as given, with no number formatting.
     */
    fun setBonus(bonus: String) {
        messageView?.text = bonus
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ibClose -> dismiss()
        }
    }
}
