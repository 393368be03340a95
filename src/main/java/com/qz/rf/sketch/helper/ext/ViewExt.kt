package com.qz.rf.sketch.helper.ext

import android.view.View
import extensions.DebounceClickListener

object ViewExt {
    /**
     * Gives each view a click listener that calls block with the clicked view, ignoring a repeat
     * click on the same view within 500 ms. Null views are skipped.
     */
    fun setOnClick(vararg views: View?, block: (View) -> Unit) {
        // Each view gets its own listener, so the 500 ms window is kept per view, not shared.
        views.forEach { it?.setOnClickListener(DebounceClickListener(500L, block)) }
    }
}
