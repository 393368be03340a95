package rxhttp

import http.ResponseParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.BaseRxHttp
import rxhttp.wrapper.coroutines.CallAwait

/** The request's answer parsed by the app's ResponseParser: the envelope's data as T. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> BaseRxHttp.toAwaitResponse(): CallAwait<T> = toAwait(ResponseParser(typeOf<T>().javaType))
