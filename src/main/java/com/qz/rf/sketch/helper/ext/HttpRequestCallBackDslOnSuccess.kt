package com.qz.rf.sketch.helper.ext

private object HttpRequestCallBackDslOnSuccess : () -> Boolean {
    /**
     * Always returns false.
     */
    override fun invoke() = false
}
