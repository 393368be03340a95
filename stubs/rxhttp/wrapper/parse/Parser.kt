// Stand-in for RxHttp's Parser: turns a successful response into the result.
package rxhttp.wrapper.parse

import okhttp3.Response

fun interface Parser<T> {
    fun onParse(response: Response): T
}
