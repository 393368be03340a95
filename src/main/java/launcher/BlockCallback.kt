package launcher

import lock.TaskLock

/**
 * Posted to the main thread when the locked task has finished: runs the block listener of [entry]
 * with [lock], then releases the lock.
 */
class BlockCallback(entry: Map.Entry<String, (TaskLock) -> Unit>, private val lock: TaskLock) : Runnable {
    private val block = entry.value

    override fun run() {
        // The listener runs before the unlock, so waiting tasks resume only after it.
        block(lock)
        lock.unlock()
    }
}
