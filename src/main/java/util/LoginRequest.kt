package util

import com.qz.rf.sketch.base.data.response.ApiResponse
import com.qz.rf.sketch.base.data.response.DeviceConfig
import com.qz.rf.sketch.base.data.response.LoginBean
import com.qz.rf.sketch.base.ext.kv
import http.ResponseParser
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import parser.WrappedResponseParser
import request.HttpRequest
import request.add
import rxhttp.toAwaitResponse
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.coroutines.CallAwaitImpl
import rxhttp.wrapper.parse.Parser

/** POST /login with the stored device id and country: the device login. */
fun login(): CallAwait<LoginBean> = HttpRequest.postForm(false, "/login")
    .add("device_id", kv().getString("device_id", null))
    .add("country_abbr", kv().getString("country", null))
    .toAwaitResponse()

/** POST /login/guest with the stored device id: the fallback when the device login is refused. */
fun guestLogin(): CallAwait<LoginBean> = HttpRequest.postForm(false, "/login/guest")
    .add("device_id", kv().getString("device_id", null))
    .toAwaitResponse()

/**
 * The opt-in covers typeOf(...).javaType, which is still experimental in the standard library.
 */
@OptIn(ExperimentalStdlibApi::class)
fun fetchDeviceConfig(): CallAwait<DeviceConfig> {
    val request = HttpRequest.postForm(false, "/login/getConfig")
    val type = typeOf<DeviceConfig>().javaType
    // An ApiResponse<T> type is parsed as T and the parser is wrapped
    val actualType: Type = if (type is ParameterizedType && type.rawType == ApiResponse::class.java) {
        type.actualTypeArguments[0]
    } else {
        type
    }
    val responseParser = ResponseParser<DeviceConfig>(actualType)
    // Comparing the two types tells whether the ApiResponse envelope was stripped above; only
    // then does the parser need wrapping.
    val parser: Parser<DeviceConfig> = if (actualType != type) WrappedResponseParser(responseParser) else responseParser
    return CallAwaitImpl(request, parser)
}
