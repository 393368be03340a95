/*
 * Dialog that draws edge to edge while attached: it disables decor fitting and listens for insets
 * on attach, and stops listening on detach. Both steps are skipped when there is no window.
 */
package com.qz.rf.sketch.base.base

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.qz.rf.sketch.helper.base.BaseDialog

open class ImmersiveDialog protected constructor() : BaseDialog(null, 0), OnApplyWindowInsetsListener {
    /**
     * Nothing is stored, and returning CONSUMED means the dialog's child views receive no insets.
     */
    final override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return WindowInsetsCompat.CONSUMED
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val window = this.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, this)
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val window = this.window ?: return
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, null)
    }
}
