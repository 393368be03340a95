package com.qz.rf.sketch.helper.ext

internal object HttpRequestCallBackDslOnSuccess : () -> Boolean {
    /**
     * Always returns false.
     */
    override fun invoke() = false
}
