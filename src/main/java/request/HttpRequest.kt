package request

import com.google.common.reflect.s_2
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.Param

/**
 * The app's request: a param and the shared client of RequestBase.
 */
class HttpRequest(param: Param, val sync: Boolean = false) : RequestBase(param) {

    companion object {

        /** A form POST to url, formatted with args when any are given. */
        fun postForm(sync: Boolean, url: String, vararg args: Any?): HttpRequest =
            s_2.createPostRequest(sync, url, *args)

        /** A GET of url, formatted with args when any are given; its params go in the query. */
        fun get(sync: Boolean, url: String, vararg args: Any?): HttpRequest =
            HttpRequest(Param(format(url, args), Method.GET), sync)

        /**
         * With no args, a url containing "%" is kept as is instead of formatted.
         */
        private fun format(url: String, args: Array<out Any?>) =
            if (args.isEmpty()) url else String.format(url, *args)
    }
}

/** Adds a parameter: to the query for GET, to the form body otherwise. A null value is not sent. */
fun HttpRequest.add(key: String, value: Any?): HttpRequest {
    // Returns this request, so adds can be chained.
    param.add(key, value)
    return this
}

/** Sends the request and returns the data of the server's envelope. */
suspend inline fun <reified T> HttpRequest.await(): T = toAwaitResponse<T>().await()
