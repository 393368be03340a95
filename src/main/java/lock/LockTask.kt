package lock

import task.InitTask

/** Runs right after [task] and holds its worker on [lock] until the lock is released. */
class LockTask(task: InitTask, private val lock: TaskLock) : InitTask("${task.id}_lock", true) {
    /**
     * Async, so the wait blocks a worker and not the main thread.
     */
    override fun run(name: String) = lock.lock()
}
