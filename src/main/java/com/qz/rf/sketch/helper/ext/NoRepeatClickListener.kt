package com.qz.rf.sketch.helper.ext

import android.view.View

private class NoRepeatClickListener(val onClick: (v: View) -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick(view)
    }
}
