// Stand-in for RxHttp's CallAwait: a request whose result is awaited.
package rxhttp.wrapper.coroutines

interface CallAwait<T> {
    suspend fun await(): T
}
