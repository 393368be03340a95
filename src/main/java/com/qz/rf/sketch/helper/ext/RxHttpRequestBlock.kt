package com.qz.rf.sketch.helper.ext

import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.helper.util.AppLogger
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import u2.LoadEvent
import event.LoadStatus
import java.util.concurrent.CancellationException

internal suspend fun CoroutineScope.rxHttpRequestBlock(
    request: HttpRequestDsl,
    mViewModel: BaseViewModel
) {
    // loadingType 0 means no load events. The start event carries this scope, and the end event
    // carries null. LiveData.value must be set on the main thread.
    if (request.loadingType != 0) {
        mViewModel.loadingChange.loading.value = LoadEvent(
            request.loadingType,
            request.loadingMessage,
            true,
            request.url,
            this
        )
    }

    // runCatching also catches cancellation, which is filtered out in onFailure.
    runCatching {
        request.onRequest(this)
    }.onSuccess {
        // When isEmptyState() is true, showEmpty is posted and showSuccess is not, even for
        // loadingType 2.
        if (request.isEmptyState()) {
            mViewModel.loadingChange.showEmpty.value = true
        } else if (request.loadingType == 2) {
            mViewModel.loadingChange.showSuccess.value = true
        }
        if (request.loadingType != 0) {
            mViewModel.loadingChange.loading.value = LoadEvent(
                request.loadingType,
                request.loadingMessage,
                false,
                request.url,
                null
            )
        }
    }.onFailure { error ->
        if (error is CancellationException) return@onFailure
        // The caller's onError runs before the error is logged and posted to showError.
        request.onError?.invoke(error)
        error.printStackTrace()
        AppLogger.e("请求出错了----> ${error.message}")
        // 处理异常
        mViewModel.loadingChange.showError.value = LoadStatus(
            request.url,
            error,
            errorCode = AppConfig.errorCode(error),
            errorMessage = AppConfig.errorMessage(error),
            request.showErrorToast,
            request.loadingType
        )
        // The end event is sent on failure too, so a started load is always closed unless the
        // request was cancelled.
        if (request.loadingType != 0) {
            mViewModel.loadingChange.loading.value = LoadEvent(
                request.loadingType,
                request.loadingMessage,
                false,
                request.url,
                null
            )
        }
    }
}
