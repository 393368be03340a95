/*
 * Activity that draws edge to edge: onCreate stops the decor from fitting system windows and
 * registers the activity as the insets listener of the decor view. onApplyWindowInsets keeps the
 * latest insets, and onDestroy removes the listener.
 */
package com.qz.rf.sketch.base.base

import android.os.Bundle
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.qz.rf.sketch.helper.base.BaseViewModel

abstract class ImmersiveActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VM, VB>(),
    OnApplyWindowInsetsListener {

    var insets: WindowInsetsCompat? = null

    val insetsController by lazy {
        WindowCompat.getInsetsController(this.window, window.decorView)!!
    }

    /**
     * Returning false means initImmersionBar never colours or fits the tool bar here.
     */
    final override fun getWhiteTitleBarEnable(): Boolean {
        return false
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The field stays null until the first insets dispatch; returning CONSUMED keeps the
        // insets from reaching child views.
        this.insets = insets
        return WindowInsetsCompat.CONSUMED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, null)
    }
}
