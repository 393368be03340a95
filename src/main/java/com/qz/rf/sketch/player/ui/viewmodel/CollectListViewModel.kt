/*
 * Loads the user's collected dramas page by page. Each page is appended to items and published as
 * an ApiPagerResponse on pageResult for observers. The page counter is shared state between calls:
 * a refresh resets it to 1, and it advances only after a response has been parsed and published.
 * The response parser is chosen at runtime from a reflected type.
 */
package com.qz.rf.sketch.player.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qz.rf.sketch.base.data.response.ApiPagerResponse
import com.qz.rf.sketch.base.data.response.DramaInfo
import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.helper.ext.rxHttpRequest
import bus.EventBus
import config.AppConfig
import event.CollectEvent
import com.qz.rf.sketch.base.data.response.ApiResponse
import http.ResponseParser
import parser.WrappedResponseParser
import request.HttpRequest
import request.add
import rxhttp.wrapper.coroutines.CallAwaitImpl
import java.lang.reflect.ParameterizedType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class CollectListViewModel : BaseViewModel() {
    /**
     * This holds the next page to request, not the last page received.
     */
    private var page = 1

    /**
     * Collects every page loaded since the last refresh.
     */
    val items = mutableListOf<DramaInfo>()

    val pageResult = MutableLiveData<ApiPagerResponse<DramaInfo>>()

    /**
     * 收藏剧集列表查询
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun getCollectionList(clear: Boolean, showLoading: Boolean) {
        // A refresh restarts paging at page 1; otherwise the page after the last one shown is asked
        // for.
        if (clear) {
            page = 1
        }
        rxHttpRequest {
            // Example: a refresh requests page 1, publishes it with page 1 and leaves page at 2,
            // so the next load-more requests page 2. A failed request never reaches page++, so the
            // same page is asked for again.
            onRequest = {
                val request = HttpRequest.postForm(false, "/userZone/collectList")
                request.add("page", page)
                // 包装类型时取其泛型参数作为解析类型
                val type = typeOf<List<DramaInfo>>().javaType
                val unwrapped = if (type is ParameterizedType && type.rawType === ApiResponse::class.java) {
                    // Only an ApiResponse type is unwrapped; List<DramaInfo> is not one, so the
                    // type is parsed as is.
                    type.actualTypeArguments[0]
                } else {
                    // With null, actualType equals type, so the plain ResponseParser is used and
                    // not WrappedResponseParser.
                    null
                }
                val actualType = unwrapped ?: type
                val parser = ResponseParser<Any>(actualType)
                val actualParser = if (actualType != type) WrappedResponseParser(parser) else parser
                @Suppress("UNCHECKED_CAST")
                val pageResponseList =
                    CallAwaitImpl(request, actualParser).await() as List<DramaInfo>
                pageResponseList.forEach {
                    //设置当前视频id
                    it.id = it.playId
                }
                if (clear) {
                    // The list is cleared only after the refresh response has arrived, so a failed
                    // refresh keeps the old items.
                    items.clear()
                }
                items.addAll(pageResponseList)
                pageResult.value = ApiPagerResponse(
                    pageResponseList,
                    page,
                    if (clear) 0 else 1,
                    pageResponseList.isEmpty(),
                    pageResponseList.size,
                    pageResponseList.size,
                    0
                )
                page++
            }
            // The empty state applies only on a refresh, and only when pageResult is unset or
            // reports isEmpty. An empty load-more page never triggers it.
            isEmptyState = { clear && pageResult.value.let { it == null || it.isEmpty() } }
            // Loading type 2 is shown only when asked for, otherwise 0.
            loadingType = if (showLoading) 2 else 0
            url = "/userZone/collectList"
            isRefresh = clear
        }
    }
}
