package com.qz.rf.sketch.helper.ext

private object HttpRequestDslOnSuccess : () -> Boolean {
    /**
     * Always returns false.
     */
    override fun invoke() = false
}
