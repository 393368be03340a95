package com.qz.rf.sketch.helper.ext

import kotlinx.coroutines.CoroutineScope

/**
 * One request for [rxHttpRequest]: [onRequest] does the work; the rest tells the screen about it.
 * [loadingType] 0 sends no loading events, 1 and 3 use the loading dialog, 2 the status page.
 * [isEmptyState] is asked after a success: true reports an empty result. [onError] runs before the
 * failure is reported. [isRefresh], [cacheMode] and [autoCancel] are set by callers for their own
 * request and are not read here.
 */
class HttpRequestDsl {
    /**
     * Call sites that only need loading, empty and error reporting can rely on this default
     * instead of setting their own work.
     */
    var onRequest: suspend CoroutineScope.() -> Unit = { httpRequestDslOnRequest() }
    /**
     * The default answers false, so a success is never reported as empty unless the caller sets
     * this.
     */
    var isEmptyState: () -> Boolean = HttpRequestDslIsEmptyState
    var onError: ((Throwable) -> Unit)? = null
    /**
     * 0 by default, so no loading events are sent unless the caller picks a type.
     */
    var loadingType: Int = 0
    var loadingMessage: String = ""
    var url: String = ""
    var showErrorToast: Boolean = false
    var isRefresh: Boolean = false
    var cacheMode: Int = 0
    var autoCancel: Boolean = false
}
