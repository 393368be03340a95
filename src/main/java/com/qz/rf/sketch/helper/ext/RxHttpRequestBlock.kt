package com.qz.rf.sketch.helper.ext

import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.helper.util.AppLogger
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import p2.HttpRequest
import u2.LoadEvent
import u2.LoadStatus
import java.util.concurrent.CancellationException

internal suspend fun CoroutineScope.rxHttpRequestBlock(
    request: HttpRequest,
    mViewModel: BaseViewModel
) {
    // loadType 0 means no load events. The start event carries this scope, and the end event
    // carries null. LiveData.value must be set on the main thread.
    if (request.loadType != 0) {
        mViewModel.loadingChange.loadEvent.value = LoadEvent(
            request.loadType,
            request.loadTag,
            true,
            request.url,
            this
        )
    }

    // runCatching also catches cancellation, which is filtered out in onFailure.
    runCatching {
        request.block(this)
    }.onSuccess {
        // When showDialog() is true, showDialog is posted and dismissDialog is not, even for
        // loadType 2.
        if (request.showDialog()) {
            mViewModel.loadingChange.showDialog.value = true
        } else if (request.loadType == 2) {
            mViewModel.loadingChange.dismissDialog.value = true
        }
        if (request.loadType != 0) {
            mViewModel.loadingChange.loadEvent.value = LoadEvent(
                request.loadType,
                request.loadTag,
                false,
                request.url,
                null
            )
        }
    }.onFailure { error ->
        if (error is CancellationException) return@onFailure
        // The caller's errorCallback runs before the error is logged and posted to requestError.
        request.errorCallback?.invoke(error)
        error.printStackTrace()
        AppLogger.e("请求出错了----> ${error.message}")
        // 处理异常
        mViewModel.loadingChange.requestError.value = LoadStatus(
            request.url,
            error,
            errorCode = AppConfig.errorCode(error),
            errorMessage = AppConfig.errorMessage(error),
            request.showError,
            request.loadType
        )
        // The end event is sent on failure too, so a started load is always closed unless the
        // request was cancelled.
        if (request.loadType != 0) {
            mViewModel.loadingChange.loadEvent.value = LoadEvent(
                request.loadType,
                request.loadTag,
                false,
                request.url,
                null
            )
        }
    }
}
