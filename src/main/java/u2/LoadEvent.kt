package u2

import kotlinx.coroutines.CoroutineScope

/**
 * A request's loading started ([show] true) or ended. [loadingType] 1 and 3 use the loading dialog,
 * 2 the status page's loading callback. [scope] is the request's scope while it runs, null at the end.
 */
class LoadEvent(
    val loadingType: Int,
    val message: String,
    val show: Boolean,
    val url: String,
    val scope: CoroutineScope?
)
