// Stand-in for RxHttp's CallAwaitImpl: sends the request on okhttp's threads and parses the answer.
package rxhttp.wrapper.coroutines

import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.BaseRxHttp
import rxhttp.wrapper.parse.Parser

class CallAwaitImpl<T>(
    private val baseRxHttp: BaseRxHttp,
    private val parser: Parser<T>,
) : CallAwait<T> {

    /** Cancelling the coroutine cancels the call; a non-2xx answer throws an IOException. */
    override suspend fun await(): T = suspendCancellableCoroutine { continuation ->
        val call = baseRxHttp.createCall()
        continuation.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                continuation.resumeWith(runCatching {
                    response.use {
                        // RxHttp raises HttpStatusCodeException here; this stub throws a plain
                        // IOException.
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code} ${it.message} for ${it.request.url}")
                        parser.onParse(it)
                    }
                })
            }
        })
    }
}
