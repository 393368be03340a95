// Stand-in for RxHttp's await extensions: toAwait(parser) and toClass<T>().
package rxhttp

import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.BaseRxHttp
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.coroutines.CallAwaitImpl
import rxhttp.wrapper.parse.Parser

fun <T> BaseRxHttp.toAwait(parser: Parser<T>): CallAwait<T> = CallAwaitImpl(this, parser)

/** The plain JSON body parsed into T, with no envelope. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> BaseRxHttp.toClass(): CallAwait<T> {
    val type = typeOf<T>().javaType
    return toAwait { RxHttpPlugins.converter.convert(it, type) }
}
