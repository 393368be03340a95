package app.network

import rxhttp.wrapper.parse.Parser
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class ContinuationCallback<T>(
  val continuation: Continuation<T>,
  val parser: Parser<T>,
) : Callback {
  override fun onResponse(call: Call, response: Response) {
    // A parser failure resumes the continuation with that exception instead of escaping into
    // OkHttp's callback thread.
    try {
      continuation.resumeWith(Result.success(parser.onParse(response)))
    } catch (t: Throwable) {
      continuation.resumeWithException(t)
    }
  }

  /**
   * Network failures resume the caller with the IOException.
   */
  override fun onFailure(call: Call, e: IOException) {
    continuation.resumeWithException(e)
  }
}
