package com.qz.rf.sketch.helper.widget.toolTip

import android.content.Context
import android.graphics.Point
import android.view.View

/** The text, anchor and behaviour of one tooltip, shown by [ToolTipPopup]. */
class ToolTipBuilder(val context: Context) {
    var anchorView: View? = null
    var anchorPoint: Point? = null

    /** Gap in px between the anchor and the tooltip. */
    var offset = 0
    var text: CharSequence? = null
    var closePolicy = ToolTipClosePolicy.DEFAULT
    /**
     * 0 leaves the width unlimited; ToolTipPopup applies only positive values.
     */
    var maxWidth = 0
    var showArrow = false

    /** A tap on the tooltip closes it. */
    var clickToDismiss = false

    fun anchor(view: View, offset: Int) {
        anchorView = view
        this.offset = offset
    }

    companion object {
        /**
         * Lets Java call ToolTipBuilder.anchor(builder, view, offset) without going through
         * Companion.
         */
        @JvmStatic
        fun anchor(builder: ToolTipBuilder, view: View, offset: Int) = builder.anchor(view, offset)
    }
}
