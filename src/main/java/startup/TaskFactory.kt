package startup

import com.qz.rf.sketch.player.app.DeviceIdTask
import launcher.RootTask
import task.InitTask

/** Makes the startup tasks by id. */
open class TaskFactory {
    open fun createTask(id: String): InitTask? = when (id) {
        "device_id" -> DeviceIdTask(id, true)
        // Steps without work of their own: they hold their places in the graph.
        "1", "2", "3" -> RootTask(id, true)
        // These two wait for the network layer and are out of the build, so they are found by name;
        // once they compile, these become constructor calls.
        "device_config" -> byName("com.qz.rf.sketch.player.app.DeviceConfigTask", id)
        "auto_login_task" -> byName("com.qz.rf.sketch.player.app.AutoLoginTask", id)
        else -> null
    }

    private fun byName(className: String, id: String) = Class.forName(className)
        .getConstructor(String::class.java, Boolean::class.java).newInstance(id, true) as InitTask
}
