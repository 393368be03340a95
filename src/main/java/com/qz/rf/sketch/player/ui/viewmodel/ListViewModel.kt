/*
 * Loads article pages one at a time and posts each response to listData; page is the only state
 * kept between calls.
 */
package com.qz.rf.sketch.player.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qz.rf.sketch.base.data.response.ApiPagerResponse
import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.helper.ext.rxHttpRequest
import request.HttpRequest
import rxhttp.wrapper.param.Param
import request.await
import rxhttp.wrapper.param.Method

class ListViewModel : BaseViewModel() {
    var page = 1
    val listData = MutableLiveData<ApiPagerResponse<Any>>()

    fun getList(refresh: Boolean, showLoading: Boolean){
        // A refresh restarts at page 0, while a new instance starts at 1; page advances only after
        // a response is stored, so a failed request repeats the same page.
        if (refresh) {
            page = 0
        }
        rxHttpRequest {
            url = "article/list/%1\$d/json"
            loadingType = if (showLoading) 2 else 0
            loadingMessage = "正在拉取网络中..."
            showErrorToast = refresh
            onRequest = {
                val url = "article/list/%1\$d/json".format(page)
                val listResponse =
                    HttpRequest(Param(url, Method.GET)).await<ApiPagerResponse<Any>>()
                listData.value = listResponse
                page++
            }
        }
    }
}
