package com.qz.rf.sketch.helper.ext

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/**
 * One request for [rxHttpRequestCallBack]: like [HttpRequestDsl], and [onRequest] hands its result
 * to [callback], the LiveData the caller got back. The callback is dropped when the request ends.
 */
class HttpRequestCallBackDsl<T> {
    var onRequest: suspend CoroutineScope.() -> Unit = { httpRequestCallBackDslOnRequest() }
    /**
     * By default the state is never reported as empty.
     */
    var isEmptyState: () -> Boolean = HttpRequestCallBackDslIsEmptyState
    /**
     * Set by the caller. The request's result is posted here.
     */
    var callback: MutableLiveData<T>? = null
    var loadingType: Int = 0
    var loadingMessage: String = ""
    var url: String = ""
    var cacheMode: Int = 0
}
