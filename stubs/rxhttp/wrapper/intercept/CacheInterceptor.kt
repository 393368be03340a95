// Stand-in for RxHttp's CacheInterceptor: passes every request to the network (nothing is cached).
package rxhttp.wrapper.intercept

import okhttp3.Interceptor
import okhttp3.Response
import rxhttp.wrapper.cache.CacheStrategy

@Suppress("UNUSED_PARAMETER")
class CacheInterceptor(cacheStrategy: CacheStrategy) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
