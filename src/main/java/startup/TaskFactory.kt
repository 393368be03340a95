package startup

import com.qz.rf.sketch.player.app.AutoLoginTask
import com.qz.rf.sketch.player.app.DeviceConfigTask
import com.qz.rf.sketch.player.app.DeviceIdTask
import launcher.RootTask
import task.InitTask

/** Makes the startup tasks by id. */
open class TaskFactory {
    /**
     * Open so a subclass can add or replace tasks. An id not listed gives null, so callers must
     * handle that.
     */
    open fun createTask(id: String): InitTask? = when (id) {
        "device_id" -> DeviceIdTask(id, true)
        // Steps without work of their own: they hold their places in the graph.
        "1", "2", "3" -> RootTask(id, true)
        "device_config" -> DeviceConfigTask(id, true)
        "auto_login_task" -> AutoLoginTask(id, true)
        else -> null
    }
}
