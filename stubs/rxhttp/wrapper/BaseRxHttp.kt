// Stand-in for RxHttp's BaseRxHttp: a request that can make its okhttp Call.
package rxhttp.wrapper

import okhttp3.Call

abstract class BaseRxHttp {
    abstract fun createCall(): Call
}
