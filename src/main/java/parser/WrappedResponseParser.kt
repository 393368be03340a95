package parser

import com.qz.rf.sketch.base.data.response.ApiResponse
import okhttp3.Response
import rxhttp.wrapper.parse.Parser

/**
 * For a caller that asked for ApiResponse<X>: inner parses X out of the envelope, and this puts it
 * back into an ApiResponse with the success code.
 */
class WrappedResponseParser<T>(private val inner: Parser<*>) : Parser<T> {

    /**
     * 0 is the success code that ResponseParser accepts; the value comes from inner.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onParse(response: Response): T = ApiResponse(inner.onParse(response), 0) as T
}
