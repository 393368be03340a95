package task

/**
 * A startup task. launcher.TaskManager runs it once all of its [dependencies] have finished, on a
 * worker thread when [isAsync] is true and on the main thread otherwise, and then releases its
 * [children].
 */
abstract class InitTask(val id: String, val isAsync: Boolean) {
    val children: MutableList<InitTask> = mutableListOf()
    val dependencies: MutableSet<InitTask> = mutableSetOf()

    /** This task waits for [task], and so becomes one of its children. */
    fun dependOn(task: InitTask) {
        dependencies.add(task)
        // The check keeps a repeated dependOn from listing this task twice among the children.
        // dependencies is already a set.
        if (this !in task.children) task.children.add(this)
    }

    /** The task's work; [name] is its id. */
    abstract fun run(name: String)
}
