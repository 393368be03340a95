// Stand-in for RxHttp's ParseException: the server answered with an error code and message.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

class ParseException(
    val errorCode: String,
    message: String?,
    val response: Response?,
) : IOException(message)
