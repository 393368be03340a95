package http

import com.google.gson.reflect.TypeToken
import com.qz.rf.sketch.base.data.response.ApiResponse
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.Parser

/**
 * Reads the envelope {"code","message","data"} and returns its data as type. A code other than 0
 * throws ParseException with the code and message.
 */
open class ResponseParser<T>(private val type: Type) : Parser<T> {

    override fun onParse(response: Response): T {
        // The converter the request was tagged with, else the shared one.
        val converter = response.request.tag(IConverter::class.java) ?: RxHttpPlugins.converter
        // T is erased at runtime, so the envelope type ApiResponse<type> is built from type.
        val envelope: ApiResponse<T> =
            converter.convert(response, TypeToken.getParameterized(ApiResponse::class.java, type).type)
        // Only code 0 counts as success; any other code fails the request.
        if (envelope.code != 0) {
            // The code goes in as a string, which AppConfig.errorCode reads back as an Int.
            throw ParseException(envelope.code.toString(), envelope.message, response)
        }
        return envelope.data
    }
}
