/*
 * Sets up the application: on API 32 and lower it forces the language from LocaleHelper onto
 * resources, and in onCreate it registers global state, the load-state callbacks and toasts, then
 * runs the initializer. In the main process it builds and starts a startup task graph. The
 * top-level task ids in StartupConfig.graphics become tasks. Each task id in
 * StartupConfig.blockListeners gets a LockTask inserted between it and its children. StartupConfig
 * is cleared once the manager has started.
 */
package com.qz.rf.sketch.player.app

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.Gravity
import config.AppConfig
import appcore.AppInitializer
import com.hjq.toast.Toaster
import com.qz.rf.sketch.helper.loadsir.callback.SuccessCallback
import com.qz.rf.sketch.helper.util.AppLogger
import com.qz.rf.sketch.helper.widget.state.BaseEmptyCallback
import com.qz.rf.sketch.helper.widget.state.BaseErrorCallback
import com.qz.rf.sketch.helper.widget.state.BaseLoadingCallback
import bus.EventBus
import graph.TaskGraph
import com.qz.rf.sketch.helper.base.AppContextHolder
import launcher.BlockCallback
import launcher.LockListener
import launcher.RootTask
import launcher.StartupConfig
import launcher.TaskManager
import lifecycle.ActivityLifecycleTracker
import status.LoadSirManager
import loadstate.CallbackRegistry
import app.locale.LocaleHelper
import lock.LockTask
import lock.TaskLock
import process.ProcessUtil
import startup.TaskFactory
import task.InitTask
import util.logWarn
import util.dp
import java.util.Locale

class App : Application() {

    override fun attachBaseContext(base: Context?) {
        // Applies only up to S_V2 (API 32), and only when a base context is given; later releases
        // pass the base through unchanged.
        if (base != null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            val language = LocaleHelper.getAppLanguage(base)
            AppConfig.log("Initialize: $language")
            val config = base.resources.configuration
            val displayMetrics = base.resources.displayMetrics
            // The tag is lowercased with Locale.ROOT so the conversion does not depend on the
            // current default locale.
            config.setLocale(Locale.forLanguageTag(language.lowercase(Locale.ROOT)))
            base.resources.updateConfiguration(config, displayMetrics)
        }
        super.attachBaseContext(base)
    }

    /**
     * The locale is applied again on every call, so each resources lookup reflects the language
     * LocaleHelper reports at that moment.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            val language = LocaleHelper.getAppLanguage(this)
            AppConfig.log("Configure resources: $language")
            val config = resources.configuration
            val displayMetrics = resources.displayMetrics
            config.setLocale(Locale.forLanguageTag(language.lowercase(Locale.ROOT)))
            resources.updateConfiguration(config, displayMetrics)
        }
        return resources
    }

    override fun onCreate() {
        super.onCreate()
        // Must run first: Toaster.init below reads AppConfig.app.
        AppConfig.app = this
        AppLogger.enabled = false
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        // Each state callback instance goes both into the callbacks list and into its named slot;
        // the success state is given only as a class.
        val registry = CallbackRegistry()
        val errorCallback = BaseErrorCallback()
        registry.callbacks.add(errorCallback)
        registry.errorCallback = errorCallback
        val emptyCallback = BaseEmptyCallback()
        registry.callbacks.add(emptyCallback)
        registry.emptyCallback = emptyCallback
        val loadingCallback = BaseLoadingCallback()
        registry.callbacks.add(loadingCallback)
        registry.loadingCallback = loadingCallback
        registry.successCallback = SuccessCallback::class.java
        LoadSirManager.getInstance().config = registry
        Toaster.init(AppConfig.app)
        Toaster.setGravity(Gravity.BOTTOM, 0, 100.dp)
        // The initializer runs under the AppContextHolder class lock, so other code locking on the
        // same class sees it done; the holder reads the application from AppConfig.app, set above.
        synchronized(AppContextHolder::class.java) {
            AppInitializer.init(this)
        }
        ProcessUtil.getProcessName()
        // A null process name is treated as the main process, so the startup graph also runs when
        // the name cannot be read.
        if (ProcessUtil.getProcessName() == null || ProcessUtil.getProcessName() == packageName) {
            onMainProcessInit()
        }
    }

    private fun onMainProcessInit() {
        val manager = TaskManager(null)
        manager.debuggable = false
        StartupConfig.taskFactory = TaskFactory()
        // This listener is wrapped in a BlockCallback for the lock that the loop below creates for
        // "auto_login_task".
        StartupConfig.blockListeners["auto_login_task"] = { _: TaskLock ->
            EventBus.autoLoginFinished.value = true
        }
        // Ids that are not empty become anchors; they are copied into manager.anchorIds further
        // down.
        val anchorIds = arrayOf("2", "1")
        if (anchorIds.isNotEmpty()) {
            for (id in anchorIds) {
                if (id.isNotEmpty()) {
                    StartupConfig.anchors.add(id)
                }
            }
        }
        // Declare the links between the startup tasks
        TaskGraph.link("device_id", "auto_login_task")
        TaskGraph.link("device_config", "device_id")
        TaskGraph.link("1", "device_config")
        TaskGraph.link("3", "1")
        // Only these ids are created as top-level tasks; the other ids reach the graph only
        // through the links above.
        StartupConfig.graphics = arrayOf("2", "3")
        manager.debuggable = false
        val anchors = StartupConfig.anchors
        if (anchors.isNotEmpty()) {
            for (id in anchors) {
                if (id.isNotEmpty()) {
                    manager.anchorIds.add(id)
                }
            }
        }
        // Both checks throw IllegalArgumentException if the StartupConfig state set above is
        // missing.
        require(StartupConfig.taskFactory != null) {
            "kotlin dsl-build should set TaskFactory with invoking AnchorsManager#taskFactory()"
        }
        val graphics = requireNotNull(StartupConfig.graphics) {
            "kotlin dsl-build should set graphics with invoking AnchorsManager#graphics()"
        }
        if (graphics.isNotEmpty()) {
            val root: InitTask = RootTask("inner_start_up_task", false)
            val tasks = ArrayList<InitTask>()
            for (id in graphics) {
                if (id.isNotEmpty()) {
                    // A null result means the factory has no task for this id, so it is logged and
                    // left out.
                    val task = StartupConfig.createTask(id)
                    if (task == null) {
                        logWarn("can find task's id = $id in factory,skip this son")
                    } else {
                        tasks.add(task)
                    }
                }
            }
            if (tasks.isNotEmpty()) {
                val listeners = StartupConfig.blockListeners
                if (listeners.isNotEmpty()) {
                    for (entry in listeners.entries) {
                        // Any listener id the factory cannot build is skipped without a lock.
                        val task = StartupConfig.createTask(entry.key)
                        if (task == null) {
                            logWarn("can find task's id = ${entry.key} in factory")
                            continue
                        }
                        // Insert a lock task between the blocked task and its children
                        val lock = TaskLock(manager.runtime.handler)
                        val lockTask: InitTask = LockTask(task, lock)
                        val children = task.children
                        // Rewires every child of the blocked task to depend on the lock task
                        // instead. Example: if task T has children A and B, afterwards T has no
                        // children, and the lock task depends on T and has A and B as children.
                        for (child in children) {
                            val dependencies = child.dependencies
                            if (dependencies.contains(task)) {
                                dependencies.remove(task)
                            }
                            if (child !== lockTask) {
                                lockTask.children.add(child)
                                child.dependOn(lockTask)
                            }
                        }
                        children.clear()
                        lockTask.dependOn(task)
                        // The lock is registered under the blocked task's id.
                        manager.lockableAnchors[task.id] = lock
                        val lockListener = LockListener()
                        val lockListeners = lock.listeners
                        if (!lockListeners.contains(lockListener)) {
                            lockListeners.add(lockListener)
                        }
                        lock.callback = BlockCallback(entry, lock)
                    }
                }
                // One task is started directly; several are hung under a RootTask so the manager
                // has a single entry point.
                if (tasks.size == 1) {
                    manager.start(tasks[0])
                } else {
                    for (task in tasks) {
                        if (task !== root) {
                            root.children.add(task)
                            task.dependOn(root)
                        }
                    }
                    manager.start(root)
                }
                // The StartupConfig state is reset once the manager has started, so it does not
                // carry over to a later build.
                StartupConfig.anchors.clear()
                StartupConfig.taskFactory = null
                StartupConfig.blockListeners.clear()
                StartupConfig.graphics = null
                StartupConfig.taskCache.clear()
                return
            }
        }
        // Reached when graphics is empty or no id produced a task.
        logWarn("No task is run \uff01")
    }
}
