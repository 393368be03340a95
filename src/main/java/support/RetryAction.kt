package support

import com.qz.rf.sketch.helper.loadsir.callback.Callback

/** What a status page runs when the user asks to load again. */
fun interface RetryAction : Callback.OnReloadListener
