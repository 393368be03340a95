/*
 * A no-argument function object that always returns false.
 */
package com.qz.rf.sketch.helper.ext

internal object HttpRequestCallBackDslIsEmptyState : () -> Boolean {
    override fun invoke() = false
}
