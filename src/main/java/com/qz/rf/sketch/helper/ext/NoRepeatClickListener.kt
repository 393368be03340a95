package com.qz.rf.sketch.helper.ext

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on unless the previous accepted one came less than interval ms before.
 */
internal class NoRepeatClickListener(val interval: Long, val onClick: (v: View) -> Unit) : (View) -> Unit {
    private var lastClickTime = 0L

    override fun invoke(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < interval) return
        lastClickTime = now
        onClick(view)
    }
}
