// Stand-in for RxHttpPlugins: the shared OkHttpClient and converter.
package rxhttp

import okhttp3.OkHttpClient
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.converter.GsonConverter

object RxHttpPlugins {

    /** Null until set or until the first request makes a default client. */
    var okClient: OkHttpClient? = null

    var converter: IConverter = GsonConverter()
}
