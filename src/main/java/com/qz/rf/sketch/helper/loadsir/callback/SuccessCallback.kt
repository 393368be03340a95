package com.qz.rf.sketch.helper.loadsir.callback

/** Marks the content itself: showing it takes every status page away. */
class SuccessCallback : Callback() {
    /**
     * 0 names no layout resource, so inflating this page would fail.
     */
    override fun onCreateView(): Int = 0
}
