/*
 * Wraps a view callback in a named function object that forwards each view unchanged.
 */
package com.qz.rf.sketch.base.ext

import android.view.View

internal class InitBackOnClick(private val onBack: (View) -> Unit) : (View) -> Unit {
    override fun invoke(view: View) = onBack.invoke(view)
}
