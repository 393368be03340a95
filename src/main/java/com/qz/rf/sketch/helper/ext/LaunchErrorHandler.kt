/*
 * Accepts a Throwable on an AndroidScope and takes no action.
 */
package com.qz.rf.sketch.helper.ext

internal fun AndroidScope.handleLaunchError(e: Throwable) {
}
