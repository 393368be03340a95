package loadstate

import com.qz.rf.sketch.helper.loadsir.callback.Callback

/** The status pages every screen gets; App fills it at start. */
class CallbackRegistry {
    val callbacks = mutableListOf<Callback>()
    /**
     * Each of these must be set before it is read.
     */
    lateinit var errorCallback: Callback
    lateinit var emptyCallback: Callback
    lateinit var loadingCallback: Callback
    var successCallback: Class<*>? = null
}
