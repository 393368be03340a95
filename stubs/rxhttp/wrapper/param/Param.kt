// Stand-in for RxHttp's Param: url, method and parameters of one request, and the okhttp request they make.
package rxhttp.wrapper.param

import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import rxhttp.wrapper.cache.CacheMode
import rxhttp.wrapper.cache.CacheStrategy

open class Param(var url: String, val method: Method) {

    val requestBuilder: Request.Builder = Request.Builder()

    val cacheStrategy = CacheStrategy(CacheMode.ONLY_NETWORK)

    protected val params = ArrayList<Pair<String, String>>()

    /** A null value is not sent. */
    fun add(key: String, value: Any?) {
        if (value != null) params += key to value.toString()
    }

    /** The parameters that go in the url's query: all of them for GET, none otherwise. */
    val queryParam: List<Pair<String, String>>
        get() = if (method == Method.GET) params else emptyList()

    /** GET sends no body; any other method sends the parameters url-encoded. */
    open fun requestBody(): RequestBody? {
        if (method == Method.GET) return null
        val body = FormBody.Builder()
        params.forEach { (key, value) -> body.add(key, value) }
        return body.build()
    }

    /** The url with every parameter in its query. */
    fun buildCacheKey(): String = urlWithQuery(params).toString()

    fun buildRequest(): Request =
        requestBuilder.url(urlWithQuery(queryParam))
            .method(method.name, requestBody())
            .build()

    private fun urlWithQuery(query: List<Pair<String, String>>): HttpUrl {
        val builder = url.toHttpUrl().newBuilder()
        query.forEach { (key, value) -> builder.addQueryParameter(key, value) }
        return builder.build()
    }
}
