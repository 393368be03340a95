package com.qz.rf.sketch.helper.widget.toolTip

/** What touches close a tooltip. */
enum class ToolTipClosePolicy {
    /** A touch inside or outside the tooltip closes it. */
    DEFAULT,

    /** No touch closes it. */
    CLOSED_POLICY_TOUCH_NONE
}
