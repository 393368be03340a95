package anim

import com.qz.rf.sketch.helper.R

/**
 * Window animation styles for DialogHolder.setAnimStyle.
 */
object AnimStyle {
    /** Grows in from a little larger and fades, shrinks and fades out. */
    val DIALOG = R.style.IOSAnimStyle
}
