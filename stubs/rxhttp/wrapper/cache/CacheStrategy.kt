// Stand-in for RxHttp's CacheStrategy: a request's cache mode and key.
package rxhttp.wrapper.cache

class CacheStrategy(val cacheMode: CacheMode, var cacheKey: String? = null)
