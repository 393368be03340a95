/*
 * Fetches the home recommend list in one request and wraps it as a single ApiPagerResponse page in
 * recommendResult. It also saves a drama's collect flag through AppConfig and, after the save
 * succeeds, broadcasts the change on EventBus. Both calls run through rxHttpRequest with their own
 * cache and cancel settings.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.qz.rf.sketch.player.ui.viewmodel

import bus.EventBus
import request.HttpRequest
import com.kunminx.architecture.domain.message.MutableResult
import com.qz.rf.sketch.base.data.response.ApiPagerResponse
import com.qz.rf.sketch.base.data.response.HomeRecommendBean
import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.helper.ext.rxHttpRequest
import config.AppConfig
import com.qz.rf.sketch.base.data.response.ApiResponse
import event.CollectEvent
import event.RefreshEvent
import http.ResponseParser
import parser.WrappedResponseParser
import rxhttp.wrapper.coroutines.CallAwaitImpl
import java.lang.reflect.ParameterizedType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class HomeRecommendViewModel : BaseViewModel() {
    /**
     * Holds the whole list as one page; its size is passed as list.size, and the third argument is
     * 0 for renew and 1 otherwise.
     */
    val recommendResult = MutableResult<ApiPagerResponse<HomeRecommendBean>>()

    fun getList(renew: Boolean, index: Boolean) {
        rxHttpRequest {
            onRequest = {
                val request = HttpRequest.postForm(false, "/home")
                val type = typeOf<List<HomeRecommendBean>>().javaType
                // a wrapped response type is parsed as its inner type and wrapped again afterwards
                val actualType = (type as? ParameterizedType)
                    ?.takeIf { it.rawType === ApiResponse::class.java }
                    ?.actualTypeArguments?.get(0) ?: type
                val responseParser = ResponseParser<Any>(actualType)
                val parser = if (actualType != type) WrappedResponseParser(responseParser) else responseParser
                val list = CallAwaitImpl(request, parser).await() as List<HomeRecommendBean>
                recommendResult.value = ApiPagerResponse(list, 0, if (renew) 0 else 1, false, 0, list.size, 0)
            }
            // index switches cacheMode between 2 and 0.
            cacheMode = if (index) 2 else 0
            url = "/home"
            // Only renew requests set autoCancel.
            autoCancel = renew
        }
    }

    /**
     * The CollectEvent is posted only after saveCollect has completed, so observers never see a
     * change that failed to save.
     */
    fun collectDrama(recommendBean: HomeRecommendBean, collect: Boolean) {
        rxHttpRequest {
            onRequest = {
                AppConfig.saveCollect(recommendBean.playId, collect).await()
                EventBus.collectEvent.value = CollectEvent(recommendBean.playId, collect)
            }
            // Only error code 1020100 posts a RefreshEvent(2, playId) for the same drama; other
            // errors get no handling here.
            onError = {
                if (AppConfig.errorCode(it) == 1020100) {
                    EventBus.refreshEvent.value = RefreshEvent(2, recommendBean.playId)
                }
            }
            cacheMode = 0
            url = "/userZone/saveCollect"
            // Collect requests always set autoCancel, unlike the list load, which depends on
            // renew.
            autoCancel = true
        }
    }

}
