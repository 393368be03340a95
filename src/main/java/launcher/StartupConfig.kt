package launcher

import graph.TaskGraph
import lock.TaskLock
import startup.TaskFactory
import task.InitTask

/** The startup DSL's state while App builds its task graph; App clears it once the graph runs. */
object StartupConfig {
    var taskFactory: TaskFactory? = null
    val blockListeners: MutableMap<String, (TaskLock) -> Unit> = mutableMapOf()
    val anchors: MutableSet<String> = mutableSetOf()
    var graphics: Array<String>? = null
    val taskCache: MutableMap<String, InitTask> = mutableMapOf()

    /**
     * The task for [id], made once by [taskFactory], or null when the factory does not know it. The
     * tasks that TaskGraph links after it are made too, each depending on it.
     */
    fun createTask(id: String): InitTask? {
        // The cache gives every link the same task object.
        taskCache[id]?.let { return it }
        val task = taskFactory?.createTask(id) ?: return null
        // Cached before links are followed, so a cycle ends at the cached task.
        taskCache[id] = task
        // Ids the factory does not know are skipped.
        for (next in TaskGraph.next(id)) createTask(next)?.dependOn(task)
        return task
    }
}
