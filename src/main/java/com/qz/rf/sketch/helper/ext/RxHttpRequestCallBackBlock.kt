package com.qz.rf.sketch.helper.ext

import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.helper.util.AppLogger
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import p2.HttpRequestCallBack
import u2.LoadEvent
import u2.LoadStatus
import java.util.concurrent.CancellationException

internal suspend fun CoroutineScope.rxHttpRequestCallBackBlock(
    request: HttpRequestCallBack,
    mViewModel: BaseViewModel,
) {
    // The start event holds this scope, and the end event is sent with null in its place.
    if (request.loadType != 0) {
        mViewModel.loadingChange.loadEvent.value = LoadEvent(
            request.loadType,
            request.loadTag,
            true,
            request.url,
            this
        )
    }

    runCatching {
        request.block(this)
    }.onSuccess {
        // The dialog is dismissed only when onSuccess() returns false and loadType is 2.
        if (!request.onSuccess() && request.loadType == 2) {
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
        // Clearing callback on both paths drops the reference once the request finishes.
        request.callback = null
    }.onFailure { error ->
        request.callback = null
        // callback is already cleared, but a cancelled request posts no error and no end event.
        // Errors are posted with showError false.
        if (error is CancellationException) return@onFailure
        error.printStackTrace()
        AppLogger.e("请求出错了----> ${error.message}")
        // 处理异常
        mViewModel.loadingChange.requestError.value = LoadStatus(
            request.url,
            error,
            errorCode = AppConfig.errorCode(error),
            errorMessage = AppConfig.errorMessage(error),
            false,
            request.loadType
        )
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
