package dispatching

import kotlinx.coroutines.CoroutineDispatcher

/** A dispatcher that runs its queued tasks on [dispatcher], a few at a time. */
abstract class LimitingDispatcher(val dispatcher: CoroutineDispatcher) : CoroutineDispatcher() {
    /** The next queued task, or null when the queue is empty. */
    abstract fun pollTask(): Runnable?
}
