/*
 * Builds a startup graph with the launcher library and checks the order its tasks run in. The
 * factory makes every id a task that puts its name into a blocking queue when it runs. startGraph
 * links the ids, puts a lock task after each id that has a block listener so that the id's
 * children wait for the lock's callback, hangs "2" and "3" under a root task and starts the
 * manager. awaitRun then moves queued names into order, pumping the main looper when asked so the
 * block callback can run. The last test runs DeviceIdTask on its own against MMKV storage.
 */
package com.qz.rf.sketch.player

import android.app.Application
import android.os.Looper
import com.qz.rf.sketch.base.ext.kv
import com.qz.rf.sketch.player.app.DeviceIdTask
import com.tencent.mmkv.MMKV
import graph.TaskGraph
import launcher.BlockCallback
import launcher.LockListener
import launcher.RootTask
import launcher.StartupConfig
import launcher.TaskManager
import lock.LockTask
import lock.TaskLock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import startup.TaskFactory
import task.InitTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** App's startup graph, wired as App.onMainProcessInit wires it, with tasks that record their runs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupGraphTest {
    /**
     * Filled by running tasks and by the block listener; awaitRun moves its entries into order,
     * which the assertions read.
     */
    private val ran = LinkedBlockingQueue<String>()
    private val order = mutableListOf<String>()

    /**
     * Every task the factory creates is one of these, so running any task records the name it was
     * run with.
     */
    private inner class Recording(id: String) : InitTask(id, true) {
        override fun run(name: String) = ran.put(name)
    }

    /** As App.onMainProcessInit, plus "after_login" after the locked "auto_login_task". */
    private fun startGraph() {
        val manager = TaskManager(null)
        // Must be in place before any createTask call; it is set back to null once start returns.
        StartupConfig.taskFactory = object : TaskFactory() {
            override fun createTask(id: String) = Recording(id)
        }
        // The key names the task to lock; the loop below turns each registered listener into a
        // lock, and this listener records "block" when the callback fires.
        StartupConfig.blockListeners["auto_login_task"] = { _: TaskLock -> ran.put("block") }
        manager.anchorIds += listOf("2", "1")
        // Each link puts its first id before its second, so the chain reads 3, 1, device_config,
        // device_id, auto_login_task, after_login, even though it is linked here from the middle
        // outward.
        TaskGraph.link("device_id", "auto_login_task")
        TaskGraph.link("device_config", "device_id")
        TaskGraph.link("1", "device_config")
        TaskGraph.link("3", "1")
        TaskGraph.link("auto_login_task", "after_login")
        // Only the two entry tasks are created here; the tests show the rest of the chain still
        // runs, reached through the links.
        val tasks = listOf("2", "3").map { StartupConfig.createTask(it)!! }
        for (entry in StartupConfig.blockListeners.entries) {
            val task = StartupConfig.createTask(entry.key)!!
            val lock = TaskLock(manager.runtime.handler)
            val lockTask = LockTask(task, lock)
            // Moves each child of the locked task onto the lock task, so a child such as
            // after_login stops depending on auto_login_task and waits for the lock task instead.
            for (child in task.children) {
                child.dependencies.remove(task)
                lockTask.children.add(child)
                child.dependOn(lockTask)
            }
            task.children.clear()
            // After this the path is task, then lock task, then the former children.
            lockTask.dependOn(task)
            manager.lockableAnchors[task.id] = lock
            lock.listeners.add(LockListener())
            // The callback gets the listener entry and its lock; the second test shows it runs
            // only when the main looper runs, and that after_login waits for it.
            lock.callback = BlockCallback(entry, lock)
        }
        val root = RootTask("inner_start_up_task", false)
        for (task in tasks) {
            root.children.add(task)
            task.dependOn(root)
        }
        // The first test asserts that this returns only after the anchors 1 and 2 have run.
        manager.start(root)
        // Shared configuration is reset so the next startGraph begins with no factory, listeners
        // or cached tasks.
        StartupConfig.taskFactory = null
        StartupConfig.blockListeners.clear()
        StartupConfig.taskCache.clear()
    }

    /** Waits for [id] to run; with [idle], main-thread work (the block callback) runs meanwhile. */
    private fun awaitRun(id: String, idle: Boolean = true) {
        // Gives up after five seconds, naming everything that ran so far.
        val deadline = System.currentTimeMillis() + 5_000
        while (id !in order) {
            if (System.currentTimeMillis() > deadline) fail("$id did not run; ran $order")
            // Without this, work posted to the main looper, such as the block callback, stays
            // queued.
            if (idle) shadowOf(Looper.getMainLooper()).idle()
            // Waits up to 10 ms for a name so the loop does not spin.
            ran.poll(10, TimeUnit.MILLISECONDS)?.let { order += it }
        }
    }

    @Test
    fun tasksRunInTheLinkedOrderAndStartWaitsForTheAnchors() {
        startGraph()
        // Whatever is queued right after start is what ran before start returned.
        ran.drainTo(order)
        assertTrue("start() returns after the anchors 1 and 2: $order", order.containsAll(listOf("1", "2")))
        awaitRun("after_login")
        val chain = listOf("3", "1", "device_config", "device_id", "auto_login_task", "block", "after_login")
        // Filtering to the chain drops "2", whose place among the others no link fixes.
        assertEquals(chain, order.filter { it in chain })
    }

    @Test
    fun tasksAfterALockedTaskWaitForTheBlockCallback() {
        startGraph()
        // The main looper is not run here, so the posted block callback cannot run yet.
        awaitRun("auto_login_task", idle = false)
        // Nothing arrives within 300 ms, because after_login waits for the callback that the
        // unpumped looper holds back.
        assertNull(ran.poll(300, TimeUnit.MILLISECONDS))
        awaitRun("after_login")
        // Once the looper runs, the last three names put the callback between the locked task and
        // its child.
        assertEquals(listOf("auto_login_task", "block", "after_login"), order.takeLast(3))
    }

    @Test
    fun deviceIdIsStoredOnceAndKept() {
        // MMKV must be initialized before kv() is read or written.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        DeviceIdTask("device_id", true).run("device_id")
        val id = kv().getString("device_id", null)
        assertNotNull(id)
        // The second run must keep the id the first run stored under device_id.
        DeviceIdTask("device_id", true).run("device_id")
        assertEquals(id, kv().getString("device_id", null))
    }
}
