// Stand-in for RxHttp's CacheMode: only network-only requests, the one mode the app uses.
package rxhttp.wrapper.cache

enum class CacheMode { ONLY_NETWORK }
