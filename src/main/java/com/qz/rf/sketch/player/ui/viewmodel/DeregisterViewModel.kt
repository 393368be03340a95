/*
 * Cancels the current account. It first obtains the logged-in user from login(), then posts to the
 * cancel endpoint. Only after that call returns does it log out locally, mark EventBus as logged
 * out, fire a refresh event and publish the user info. If the request fails, none of these local
 * steps run.
 */
package com.qz.rf.sketch.player.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import bus.EventBus
import com.qz.rf.sketch.base.data.response.LoginBean
import com.qz.rf.sketch.base.data.response.UserInfo
import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.helper.ext.ResourceExt.getString
import com.qz.rf.sketch.helper.ext.rxHttpRequest
import com.qz.rf.sketch.player.R
import common.logout
import com.qz.rf.sketch.base.data.response.ApiResponse
import event.RefreshEvent
import http.ResponseParser
import parser.WrappedResponseParser
import request.HttpRequest
import rxhttp.wrapper.coroutines.CallAwaitImpl
import util.login
import java.lang.reflect.ParameterizedType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class DeregisterViewModel : BaseViewModel() {

    /**
     * Holds the user info read before cancellation, so observers still get the user after logout.
     */
    val deregisterResult = MutableLiveData<UserInfo>()

    /**
     * 账号注销
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun deregister() {
        // The local steps run in order: logout(userInfo), then the loggedIn flag, then the refresh
        // event, then the result. Observers of deregisterResult therefore see an already
        // logged-out state.
        rxHttpRequest {
            onRequest = {
                val userInfo = (login().await() as LoginBean).userInfo
                val request = HttpRequest.postForm(false, "/login/cancelAccount")
                // 包装类型时取其泛型参数作为解析类型
                val type = typeOf<List<String>>().javaType
                val unwrapped = if (type is ParameterizedType && type.rawType === ApiResponse::class.java) {
                    // List<String> is not an ApiResponse, so the raw type is parsed and its
                    // value is ignored.
                    type.actualTypeArguments[0]
                } else {
                    // Null leaves actualType equal to type, so the plain parser is used.
                    null
                }
                val actualType = unwrapped ?: type
                val parser = ResponseParser<Any>(actualType)
                val actualParser = if (actualType != type) WrappedResponseParser(parser) else parser
                CallAwaitImpl(request, actualParser).await()
                logout(userInfo)
                EventBus.loggedIn.value = false
                EventBus.refreshEvent.value = RefreshEvent()
                deregisterResult.value = userInfo
            }
            // A loading indicator of type 1 is shown with the localized loading text while the
            // request runs.
            loadingType = 1
            loadingMessage = getString(R.string.loading)
            url = "/login"
        }
    }
}
