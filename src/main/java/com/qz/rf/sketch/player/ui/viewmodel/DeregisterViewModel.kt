package com.qz.rf.sketch.player.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import bus.EventBus
import com.qz.rf.sketch.base.data.response.LoginBean
import com.qz.rf.sketch.base.data.response.UserInfo
import com.qz.rf.sketch.helper.base.BaseViewModel
import com.qz.rf.sketch.helper.ext.ResourceExt.getString as resString
import com.qz.rf.sketch.helper.ext.rxHttpRequest
import com.qz.rf.sketch.player.R
import common.logout
import com.qz.rf.sketch.base.data.response.ApiResponse as WrappedResponse
import event.RefreshEvent
import http.ResponseParser as DataParser
import parser.WrappedResponseParser as UnwrapParser
import request.HttpRequest
import util.login as loginRequest
import java.lang.reflect.ParameterizedType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class DeregisterViewModel : BaseViewModel() {

    val deregisterResult = MutableLiveData<UserInfo>()

    /**
     * 账号注销
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun deregister() {
        rxHttpRequest {
            // The user info is read before the cancel request, because logout needs it after the
            // account is gone.
            onRequest = {
                val userInfo = (loginRequest().await() as LoginBean).userInfo
                val request = HttpRequest.postForm(false, "/login/cancelAccount")
                // 包装类型时取其泛型参数作为解析类型
                val type = typeOf<List<String>>().javaType
                val unwrapped = if (type is ParameterizedType && type.rawType === WrappedResponse::class.java) {
                    // List<String> is not a WrappedResponse, so the raw type is parsed and its
                    // value is ignored.
                    type.actualTypeArguments[0]
                } else {
                    null
                }
                val actualType = unwrapped ?: type
                val parser = DataParser<Any>(actualType)
                val actualParser = if (actualType != type) UnwrapParser(parser) else parser
                rxhttp.wrapper.coroutines.CallAwaitImpl(request, actualParser).await()
                logout(userInfo)
                EventBus.loggedIn.value = false
                EventBus.refreshEvent.value = RefreshEvent()
                deregisterResult.value = userInfo
            }
            // The request is sent with loading type 1 and the loading text from resources.
            loadingType = 1
            loadingMessage = resString(R.string.loading)
            // Reported under "/login", not the cancel path, so "/login" listeners receive its
            // status.
            url = "/login"
        }
    }
}
