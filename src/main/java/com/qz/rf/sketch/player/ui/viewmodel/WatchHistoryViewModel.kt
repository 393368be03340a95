/*
 * Loads the user's watch history one page at a time into historyResult, and saves a drama's
 * collect state. collectDrama posts a CollectEvent only after the save request finishes, and posts
 * a RefreshEvent for that drama when the error code is 1020100. getHistoryList keeps currentPage
 * between calls, so the caller passes firstPage=true to start again from page 1 and false to fetch
 * the following page.
 */
package com.qz.rf.sketch.player.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import config.AppConfig
import bus.EventBus
import request.HttpRequest.Companion.get
import com.qz.rf.sketch.base.data.response.ApiPagerResponse
import com.qz.rf.sketch.base.data.response.DramaInfo
import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.helper.ext.rxHttpRequest
import event.CollectEvent
import event.RefreshEvent
import request.add
import rxhttp.toAwaitResponse

class WatchHistoryViewModel : BaseViewModel() {

    val historyResult = MutableLiveData<ApiPagerResponse<DramaInfo>>()
    /**
     * Next page to fetch. It goes up only after a page has been published, so if a request fails,
     * the next call asks for the same page again.
     */
    private var currentPage = 1

    fun collectDrama(id: Int, collect: Boolean) {
        rxHttpRequest {
            loadingType = 0
            url = "/userZone/saveCollect"
            onRequest = {
                AppConfig.saveCollect(id, collect).await()
                EventBus.collectEvent.value = CollectEvent(id, collect)
            }
            onError = { e ->
                // this server error code triggers a refresh event for the drama
                if (AppConfig.errorCode(e) == 1020100) {
                    EventBus.refreshEvent.value = RefreshEvent(2, id)
                }
            }
            showErrorToast = true
        }
    }


    fun getHistoryList(firstPage: Boolean, refresh: Boolean) {
        if (firstPage) {
            currentPage = 1
        }
        rxHttpRequest {
            url = "/userZone/historyList"
            loadingType = if (refresh) 2 else 0
            onRequest = {
                val request = get(false, "/userZone/historyList")
                request.add("page", currentPage)
                val list = request.toAwaitResponse<List<DramaInfo>>().await().onEach {
                    // Items use playId as their id, so later code that reads id sees the play id.
                    it.id = it.playId
                }
                historyResult.value = ApiPagerResponse(
                    list,
                    currentPage,
                    if (firstPage) {
                        0
                    } else {
                        1
                    },
                    list.isEmpty(),
                    list.size,
                    list.size,
                    0
                )
                currentPage++
            }
            isEmptyState = {
                if (firstPage) {
                    // Only a first-page load can show the empty state; if no result has been
                    // published yet, it counts as empty.
                    historyResult.value?.isEmpty() ?: true
                } else false
            }
            // Errors show a toast only on a first-page load; a failed later page stays silent.
            showErrorToast = firstPage
        }
    }
}
