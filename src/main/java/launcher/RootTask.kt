package launcher

import task.InitTask

/** A task with no work: the synthetic root that the top-level startup tasks hang under. */
class RootTask(id: String, async: Boolean) : InitTask(id, async) {
    /**
     * It does nothing, so its children are released as soon as it runs.
     */
    override fun run(name: String) {
    }
}
