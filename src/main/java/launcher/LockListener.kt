package launcher

import android.util.Log
import com.qz.rf.sketch.helper.util.AppLogger

/** Logs when a lock.TaskLock holds and releases its tasks. It has no state, so all are equal. */
class LockListener {
    fun onLock() = AppLogger.log("InitializeTask", Log.DEBUG, "Lock")

    fun onUnlock() = AppLogger.log("InitializeTask", Log.DEBUG, "Unlock")

    /**
     * Any two listeners are equal, so list removal or lookup matches any one of them.
     */
    override fun equals(other: Any?) = other is LockListener

    override fun hashCode() = LockListener::class.hashCode()
}
