/*
 * A suspend extension on CoroutineScope whose body does nothing.
 */
package com.qz.rf.sketch.helper.ext

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.httpRequestCallBackDslOnRequest() {

}
