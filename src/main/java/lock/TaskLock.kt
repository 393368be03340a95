package lock

import android.os.Handler
import launcher.BlockCallback
import launcher.LockListener
import java.util.concurrent.CountDownLatch

/** A lockable anchor: the tasks placed after its LockTask wait until it is unlocked. */
class TaskLock(private val handler: Handler) {
    val listeners: MutableList<LockListener> = mutableListOf()
    var callback: BlockCallback? = null
    /**
     * A count of 1: the first unlock frees every waiter, and later unlocks change nothing.
     */
    private val released = CountDownLatch(1)

    /** Tells the listeners, hands [callback] to the handler's thread and blocks until [unlock]. */
    fun lock() {
        listeners.forEach { it.onLock() }
        // Posted before the wait, so the main thread runs the callback while this worker blocks.
        callback?.let { handler.post(it) }
        released.await()
    }

    fun unlock() {
        // The waiters are freed before the listeners hear of the unlock.
        released.countDown()
        listeners.forEach { it.onUnlock() }
    }
}
