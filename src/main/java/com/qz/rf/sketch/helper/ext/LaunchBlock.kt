/*
 * Runs the given suspend block with this scope as receiver.
 */
package com.qz.rf.sketch.helper.ext

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.launchBlock(block: suspend CoroutineScope.() -> Unit) {
    block(this)
}
