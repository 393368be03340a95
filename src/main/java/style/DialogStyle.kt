package style

import android.graphics.Color

/**
 * Window backgrounds for DialogHolder.setWindowBackground.
 */
object DialogStyle {
    /** A clear window, so the dialog layout draws its own background and corners. */
    const val BACKGROUND = Color.TRANSPARENT
}
