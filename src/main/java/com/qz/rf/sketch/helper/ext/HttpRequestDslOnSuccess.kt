package com.qz.rf.sketch.helper.ext

internal object HttpRequestDslOnSuccess : () -> Boolean {
    /**
     * Always returns false.
     */
    override fun invoke() = false
}
