package com.qz.rf.sketch.helper.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qz.rf.sketch.helper.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs the request in the view model's scope and reports it through loadingChange. */
fun BaseViewModel.rxHttpRequest(block: HttpRequestDsl.() -> Unit): Job {
    // block runs right here on the caller's thread, before the coroutine starts, so the request is
    // fully set up first.
    val request = HttpRequestDsl().apply(block)
    return viewModelScope.launch { rxHttpRequestBlock(request, this@rxHttpRequest) }
}

/** Like [rxHttpRequest]; the returned LiveData gets what the request hands to its callback. */
fun <T> BaseViewModel.rxHttpRequestCallBack(block: HttpRequestCallBackDsl<T>.() -> Unit): MutableLiveData<T> {
    val result = MutableLiveData<T>()
    // callback is set before block runs; a block that replaces callback leaves the returned
    // LiveData without values.
    val request = HttpRequestCallBackDsl<T>().apply { callback = result }.apply(block)
    viewModelScope.launch { rxHttpRequestCallBackBlock(request, this@rxHttpRequestCallBack) }
    return result
}
