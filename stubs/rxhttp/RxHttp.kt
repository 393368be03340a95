// Stand-in for RxHttp's RxHttp: GET and form POST requests against the app's default domain (RequestBase.BASE_URL).
package rxhttp

import okhttp3.Call
import okhttp3.OkHttpClient
import request.RequestBase
import rxhttp.wrapper.BaseRxHttp
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.Param

class RxHttp private constructor(val param: Param) : BaseRxHttp() {

    fun add(key: String, value: Any?): RxHttp {
        param.add(key, value)
        return this
    }

    override fun createCall(): Call {
        val client = RxHttpPlugins.okClient ?: OkHttpClient().also { RxHttpPlugins.okClient = it }
        return client.newCall(param.buildRequest())
    }

    companion object {
        fun get(url: String) = RxHttp(Param(absolute(url), Method.GET))

        fun post(url: String) = RxHttp(FormParam(absolute(url), Method.POST))

        private fun absolute(url: String) =
            if (url.startsWith("http")) url else RequestBase.BASE_URL.removeSuffix("/") + "/" + url.removePrefix("/")
    }
}
