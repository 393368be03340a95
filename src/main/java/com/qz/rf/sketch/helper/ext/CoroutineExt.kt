package com.qz.rf.sketch.helper.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The app-wide coroutine scope: it lives as long as the process, and one failed job stops no other. */
object CoroutineExt {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Runs on Default. Nothing cancels this scope, so jobs outlive the screens that start them.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) = scope.launch(block = block)

    /**
     * For work that touches views.
     */
    fun launchOnMain(block: suspend CoroutineScope.() -> Unit) = scope.launch(Dispatchers.Main, block = block)
}
