// Stand-in for RxHttp's GsonConverter: reads the JSON body with Gson.
package rxhttp.wrapper.converter

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.callback.IConverter

class GsonConverter(private val gson: Gson = Gson()) : IConverter {
    override fun <T> convert(response: Response, type: Type): T =
        gson.fromJson(response.body!!.charStream(), type)
}
