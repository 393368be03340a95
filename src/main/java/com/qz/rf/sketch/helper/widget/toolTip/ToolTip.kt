package com.qz.rf.sketch.helper.widget.toolTip

/** A tooltip shown next to an anchor view. */
object ToolTip {
    /** Where the tooltip sits relative to its anchor. */
    enum class Gravity {
        /**
         * Adding a value breaks the exhaustive when in ToolTipPopup.show until it gets a branch.
         */
        BOTTOM
    }
}
