/*
 * Runs one request's onRequest in the calling scope and reports to the view model's loadingChange
 * LiveData: a start loading event, then showSuccess or an error LoadStatus, then an end loading
 * event. An empty result suppresses showSuccess but posts nothing of its own. The request's
 * callback is cleared on every finish, including cancellation.
 */
package com.qz.rf.sketch.helper.ext

import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.helper.util.AppLogger
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import u2.LoadEvent
import event.LoadStatus
import java.util.concurrent.CancellationException

internal suspend fun CoroutineScope.rxHttpRequestCallBackBlock(
    request: HttpRequestCallBackDsl<*>,
    mViewModel: BaseViewModel,
) {
    // When loadingType is 0, no loading events are posted; the start event carries this scope, and
    // the end event carries null.
    if (request.loadingType != 0) {
        mViewModel.loadingChange.loading.value = LoadEvent(
            request.loadingType,
            request.loadingMessage,
            true,
            request.url,
            this
        )
    }

    runCatching {
        request.onRequest(this)
    }.onSuccess {
        // The loading page gives way to the content only when isEmptyState() returns false and
        // loadingType is 2.
        if (!request.isEmptyState() && request.loadingType == 2) {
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
        request.callback = null
    }.onFailure { error ->
        request.callback = null
        // A cancelled request returns here, so neither showError nor the end loading event is
        // posted.
        if (error is CancellationException) return@onFailure
        error.printStackTrace()
        AppLogger.e("请求出错了----> ${error.message}")
        // 处理异常
        mViewModel.loadingChange.showError.value = LoadStatus(
            request.url,
            error,
            errorCode = AppConfig.errorCode(error),
            errorMessage = AppConfig.errorMessage(error),
            false,
            request.loadingType
        )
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
