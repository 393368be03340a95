/*
 * Base class for rxhttp requests that builds the OkHttp Request and the client lazily in
 * createCall. Both are stored in fields, so later calls reuse them, and values set beforehand skip
 * the building. The init block takes the converter from RxHttpPlugins and, if no client is
 * registered there, builds a default OkHttpClient and installs it globally for every later
 * instance. When the cache mode is not network-only, a derived client with a cache interceptor is
 * used instead of the shared one.
 */
package request

import httputil.HttpUrlUtil
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import rxhttp.wrapper.BaseRxHttp
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.param.Param

/**
 * 请求基类
 * 用于定义相应的默认值
 */
@Suppress("MemberVisibilityCanBePrivate", "unused", "ConstantConditionIf", "UNUSED_VARIABLE")
abstract class RequestBase(val param: Param) : BaseRxHttp() {

    val converter: IConverter

    val defaultClient: OkHttpClient

    var client: OkHttpClient? = null

    var request: Request? = null

    init {
        val plugins = rxhttp.RxHttpPlugins
        converter = plugins.converter
        if (plugins.okClient == null) {
            plugins.okClient = OkHttpClient.Builder().build()
        }
        defaultClient = plugins.okClient!!
    }


    @Suppress("ConstantConditionIf")
    override fun createCall(): Call {
        val request = request ?: run {
            // Tags the request with the converter under the IConverter class key, so code that
            // handles the call can look it up from the request.
            param.requestBuilder.tag(IConverter::class.java, converter)
            var url = param.url
            // relative urls are resolved against the default host
            if (!url.startsWith("http")) {
                if (url.startsWith("/")) {
                    if (BASE_URL.endsWith("/")) {
                        url = url.substring(1)
                    }
                    url = BASE_URL + url
                } else if (!BASE_URL.endsWith("/")) {
                    url = BASE_URL + "/" + url
                } else {
                    url = BASE_URL + url
                }
            }
            // The resolved URL is written back to param before toHttpUrl reads it.
            param.url = url
            val httpUrl = HttpUrlUtil.toHttpUrl(param.url, param.queryParam)
            param.requestBuilder.url(httpUrl).method(param.method.name, param.requestBody())
            param.requestBuilder.build().also {
                request = it
            }
        }
        return (client ?: run {
            defaultClient.let { client ->
                val cacheStrategy = param.cacheStrategy
                // Network-only requests use the shared client as it is; other modes get a new
                // client from newBuilder, which leaves defaultClient without the cache
                // interceptor.
                if (cacheStrategy.cacheMode == CacheMode.ONLY_NETWORK) client
                else {
                    val builder = client.newBuilder()
                    if (cacheStrategy.cacheKey == null) {
                        // A cache key is only generated when none was set, so a key chosen by the
                        // caller is kept.
                        cacheStrategy.cacheKey = param.buildCacheKey()
                    }
                    builder
                            .addInterceptor(rxhttp.wrapper.intercept.CacheInterceptor(cacheStrategy))
                            .build()
                }
            }.also { client = it }
        }).newCall(request)
    }

    companion object {
        /** The API host: the system property api.base.url, read once, else the app's own host. */
        @JvmField
        val BASE_URL: String = System.getProperty("api.base.url", "https://api.app.example")
    }
}
