/*
 * Provides a coroutine scope on a given dispatcher that is cancelled by close() or when the
 * optional LifecycleOwner reaches ON_DESTROY. Its context joins the dispatcher, an
 * AndroidScopeExceptionHandler given this scope, and a SupervisorJob, so one failed child does not
 * cancel its siblings.
 */
package com.qz.rf.sketch.helper.ext

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

class AndroidScope(
    context: CoroutineDispatcher,
    lifecycleOwner: LifecycleOwner? = null,
) : CoroutineScope, Closeable {

    private val context: CoroutineContext

    init {
        // 生命周期结束时，取消协程域
        val lifeEvent = Lifecycle.Event.ON_DESTROY
        val observe: () -> Unit = {
            lifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (lifeEvent == event) {
                        cancel()
                    }
                }
            })
        }
        // Lifecycle.addObserver must be called on the main thread, so from any other thread the
        // registration is posted to the main looper and happens later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            observe()
        } else {
            Handler(Looper.getMainLooper()).post { observe() }
        }
        // The SupervisorJob here is the Job that cancel() later looks up and cancels.
        this.context = context + AndroidScopeExceptionHandler(this) + SupervisorJob()
    }

    override val coroutineContext: CoroutineContext
        get() = this.context

    override fun close() {
        this.cancel()
    }

    private fun cancel() {
        val job = checkNotNull(this.coroutineContext[Job]) {
            "Scope cannot be cancelled because it does not have a job: $this"
        }
        job.cancel(cause = null)
    }
}
