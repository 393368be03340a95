package launcher

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.qz.rf.sketch.helper.util.AppLogger
import lock.TaskLock
import task.InitTask
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Runs a startup task graph: each task runs on a worker thread (on the main thread when it is not
 * async) once all of its dependencies have finished, and then its children are released.
 * [start] returns once the tasks named in [anchorIds] have finished. The main thread is busy waiting
 * then, so it runs the main-thread tasks itself instead of posting them to its looper.
 */
class TaskManager(executor: Executor? = null) {
    var debuggable = false
    val anchorIds: MutableSet<String> = mutableSetOf()
    val lockableAnchors: MutableMap<String, TaskLock> = mutableMapOf()
    /**
     * Without an executor, async tasks get a cached pool that grows as needed.
     */
    val runtime = Runtime(executor ?: Executors.newCachedThreadPool())
    private val mainTasks = LinkedBlockingQueue<InitTask>()

    class Runtime(val executor: Executor) {
        val handler = Handler(Looper.getMainLooper())
    }

    fun start(task: InitTask) {
        execute(task)
        // The anchors are read under the lock that run also holds when removing them.
        while (synchronized(this) { anchorIds.isNotEmpty() }) {
            // The 10 ms timeout lets the loop recheck the anchors even when no main task arrives.
            mainTasks.poll(10, TimeUnit.MILLISECONDS)?.let { run(it) }
        }
        // Main-thread tasks released before the last anchor finished; later ones go to the handler.
        while (true) run(mainTasks.poll() ?: break)
    }

    private fun execute(task: InitTask) {
        if (task.isAsync) {
            runtime.executor.execute { run(task) }
        } else synchronized(this) {
            // Once no anchor is left, start no longer drains the queue, so the task goes to the
            // main looper.
            if (anchorIds.isEmpty()) runtime.handler.post { run(task) } else mainTasks.add(task)
        }
    }

    private fun run(task: InitTask) {
        // The thread name shows whether a task ran on main or a worker.
        if (debuggable) AppLogger.log("InitializeTask", Log.DEBUG, "Run ${task.id} on ${Thread.currentThread().name}")
        task.run(task.id)
        val released = mutableListOf<InitTask>()
        // Under the lock, a child with two parents finishing at once is released by only one of
        // them.
        synchronized(this) {
            anchorIds.remove(task.id)
            for (child in task.children) {
                child.dependencies.remove(task)
                if (child.dependencies.isEmpty()) released.add(child)
            }
        }
        // Released children are started outside the lock.
        released.forEach { execute(it) }
    }
}
