// Stand-in for RxHttp's IConverter: turns a response body into an object of the given type.
package rxhttp.wrapper.callback

import java.lang.reflect.Type
import okhttp3.Response

interface IConverter {
    fun <T> convert(response: Response, type: Type): T
}
