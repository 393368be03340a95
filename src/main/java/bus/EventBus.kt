package bus

import com.kunminx.architecture.domain.message.MutableResult
import event.CollectEvent
import event.RefreshEvent

/**
 * App-wide events. Each is set on the main thread and observed by the screens that follow it.
 */
object EventBus {
    /** Startup's auto login has finished; the splash waits for it. */
    val autoLoginFinished = MutableResult<Boolean>()

    /** The user logged in (true) or out (false). */
    val loggedIn = MutableResult<Boolean>()

    /** Data to reload, by the bit mask of [RefreshEvent.code]. */
    val refreshEvent = MutableResult<RefreshEvent>()

    /** A series was collected or uncollected. */
    val collectEvent = MutableResult<CollectEvent>()
}
