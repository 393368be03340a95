package com.qz.rf.sketch.helper.ext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Hands an uncaught failure of [scope]'s coroutines to the scope's error handling. */
class AndroidScopeExceptionHandler(private val scope: AndroidScope) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Registered under the CoroutineExceptionHandler key, so adding it to a context replaces any
     * other handler there.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.handleLaunchError(exception)
    }
}
