/*
 * Loads the discover feed page by page into discoverResult. Each getList call posts the current
 * page, stamps the returned bean with the refresh flag, publishes it, and only then increments
 * page, so a failed request leaves page unchanged for a retry. A refresh resets page to 1 before
 * the request is made.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.qz.rf.sketch.player.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import request.HttpRequest
import com.qz.rf.sketch.base.data.response.DiscoverBean
import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.helper.ext.rxHttpRequest
import com.qz.rf.sketch.base.data.response.ApiResponse
import http.ResponseParser
import parser.WrappedResponseParser
import request.add
import rxhttp.wrapper.coroutines.CallAwaitImpl
import java.lang.reflect.ParameterizedType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class HomeDiscoverViewModel : BaseViewModel() {

    val discoverResult = MutableLiveData<DiscoverBean>()

    var page: Int = 1

    fun getList(refresh: Boolean, cacheFirst: Boolean) {
        if (refresh) {
            page = 1
        }
        rxHttpRequest {
            onRequest = {
                val request = HttpRequest.postForm(false, "/home/discover")
                request.add("page", page)
                val type = typeOf<DiscoverBean>().javaType
                // a wrapped response type is parsed as its inner type and wrapped again afterwards
                val actualType = (type as? ParameterizedType)
                    ?.takeIf { it.rawType === ApiResponse::class.java }
                    ?.actualTypeArguments?.get(0) ?: type
                val responseParser = ResponseParser<Any>(actualType)
                val parser = if (actualType != type) WrappedResponseParser(responseParser) else responseParser
                val bean = CallAwaitImpl(request, parser).await() as DiscoverBean
                bean.refresh = refresh
                discoverResult.value = bean
                page++
            }
            // Reports empty only on a refresh when nothing has been loaded yet or the loaded bean
            // is empty; a load-more call never reports empty.
            isEmptyState = { refresh && discoverResult.value.let { it == null || it.isEmpty() } }
            // cacheFirst switches cacheMode between 2 and 0.
            cacheMode = if (cacheFirst) 2 else 0
            url = "/home/discover"
            // Only refresh requests set autoCancel.
            autoCancel = refresh
        }
    }
}
