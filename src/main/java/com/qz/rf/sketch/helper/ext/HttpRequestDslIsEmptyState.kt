/*
 * A no-argument function object that always returns false.
 */
package com.qz.rf.sketch.helper.ext

internal object HttpRequestDslIsEmptyState : () -> Boolean {
    override fun invoke() = false
}
