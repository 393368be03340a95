/*
 * Searches short dramas page by page and exposes the result as a single mixed list of header
 * strings, DramaInfo items and recommendation items through searchResult. searchDrama sends the
 * request inside rxHttpRequest, builds the list and posts it with paging flags. The private page
 * counter is shared across calls and advances after each posted result. getRecommend caches
 * recommendations in recommendList, so they are fetched again only while that cache is null or
 * empty.
 */
package com.qz.rf.sketch.player.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qz.rf.sketch.base.data.response.ApiPagerResponse
import com.qz.rf.sketch.base.data.response.DramaInfo
import com.qz.rf.sketch.base.data.response.SearchBean
import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.helper.ext.ResourceExt.getString
import com.qz.rf.sketch.helper.ext.rxHttpRequest
import com.qz.rf.sketch.player.R
import request.HttpRequest
import request.add
import rxhttp.toAwaitResponse

class SearchViewModel : BaseViewModel() {

    val searchResult = MutableLiveData<ApiPagerResponse<Any>>()
    val recommendList = MutableLiveData<List<Any>>()
    /**
     * Next page to request; it starts at 1 and is reset only when resetPage is true.
     */
    private var page = 1
    fun searchDrama(
        keyword: String, resetPage: Boolean, showDefItem: Boolean
    ) {
        // The reset happens before the request, so the first page adds the results header.
        if (resetPage) {
            page = 1
        }
        rxHttpRequest {
            onRequest = onRequest@{
                val searchKey = keyword.trim()
                val targetList = arrayListOf<Any>()
                if (searchKey.trim().isNotEmpty()) {
                    /**
                     * 搜索词条
                     */
                    if (1 == page) {
                        // The header goes only on page 1, so appended pages don't repeat it.
                        targetList.add(getString(R.string.results))
                    }
                    val pageNo = page
                    val searchRequest = HttpRequest.postForm(false, "/shortPlay/search")
                    searchRequest.add("search_value", searchKey)
                    searchRequest.add("page", pageNo)
                    val dramaList = searchRequest.toAwaitResponse<SearchBean>().await()
                    //增加结果
                    if (dramaList.list.isEmpty()) {
                        if (1 == page) {
                            // With no hits, page 1 gets an empty DramaInfo placeholder; later
                            // empty pages add nothing.
                            targetList.add(DramaInfo())
                        }
                    } else {
                        targetList.addAll(dramaList.list)
                    }
                    // This count includes the header and placeholder and is taken before
                    // recommendations are appended.
                    val totalCount = targetList.size
                    // If pageSize is 20, 20 items give true; 7 items give false, so
                    // recommendations are appended and the list is marked finished.
                    val hasMore = dramaList.list.size >= dramaList.pageSize
                    if (!hasMore) {
                        getRecommend()?.let {
                            targetList.addAll(it)
                        }
                    }
                    // The third argument is 0 for a reset and 1 for an appended page.
                    searchResult.value = ApiPagerResponse(
                        targetList, page, if (resetPage) 0 else 1, !hasMore, targetList.size, totalCount, 0
                    )
                    // The page advances only when a result was posted.
                    page++
                    return@onRequest
                }
                /**
                 * 获取搜索建议
                 */
                getRecommend()?.let {
                    targetList.addAll(it)
                }
                // With an empty keyword, only recommendations are shown, the list is marked
                // finished and totalCount is 0.
                searchResult.value =
                    ApiPagerResponse(targetList, page, if (resetPage) 0 else 1, true, targetList.size, 0, 0)
                page++
            }
            loadingType = if (showDefItem) 2 else 0
            url = "/shortPlay/search"
            isRefresh = resetPage
        }
    }


    suspend fun getRecommend(): List<Any>? {
        // A non-empty cached list is returned without a network call.
        if (recommendList.value.isNullOrEmpty().not()) {
            return recommendList.value
        }
        val topList = arrayListOf<Any>()
        val dramaList = HttpRequest.postForm(false, "/shortPlay/searchRecommend")
            .toAwaitResponse<List<DramaInfo>>()
            .await()
        // On an empty response the cache stays unset, so the next call asks again.
        if (dramaList.isNotEmpty()) {
            topList.add(getString(R.string.you_might_like))
            topList.addAll(dramaList)
            recommendList.value = topList
        }
        return recommendList.value
    }
}
