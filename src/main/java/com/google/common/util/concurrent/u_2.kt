package com.google.common.util.concurrent

import com.google.firebase.auth.FirebaseAuth
import com.qz.rf.sketch.helper.loadsir.core.LoadLayout
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.handleCoroutineException
import com.qz.rf.sketch.helper.loadsir.callback.Callback
import com.google.common.base.MoreObjects
import com.google.common.util.concurrent.internal.InternalFutures
import dispatching.LimitingDispatcher
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runnable whose fields hold different things per mode; each branch casts b and c to the types
 * that mode expects, so a wrong pairing fails with ClassCastException.
 */
@OptIn(ExperimentalCoroutinesApi::class, InternalCoroutinesApi::class)
class u_2(
    @JvmField val mode: Int,
    @JvmField var b: Any?,
    @JvmField val c: Any?,
) : Runnable {

    /**
     * Swapped-order overload; it forwards to the primary constructor as (mode, b, c).
     */
    constructor(c: Any?, b: Any?, mode: Int) : this(mode, b, c)

    override fun run() {
        when (mode) {
            1 -> {
                // Any element in either collection ends in NullPointerException; the loops only
                // finish normally when both are empty.
                val iterator = (b as FirebaseAuth).idTokenListeners.iterator()
                if (iterator.hasNext()) {
                    checkNotNull(iterator.next())
                    throw NullPointerException()
                }
                val iterator1 = (b as FirebaseAuth).authStateListeners.iterator()
                if (iterator1.hasNext()) {
                    checkNotNull(iterator1.next())
                    throw NullPointerException()
                }
            }

            0 -> {
                val future = b as Future<*>
                var failure: Throwable? = null
                // Fast path: a stored failure is handed to the callback without calling Futures.getDone,
                // and the method returns so onSuccess is never reached.
                if (future is InternalFutureFailureAccess) {
                    failure = InternalFutures.tryInternalFastPathGetFailure(future)
                    if (failure != null) {
                        (c as FutureCallback<Any?>).onFailure(failure)
                        return
                    }
                }
                val result = try {
                    // Exceptions from the future are split so the callback gets the underlying
                    // cause of an ExecutionException rather than the wrapper.
                    Futures.getDone(future)
                } catch (e: ExecutionException) {
                    (c as FutureCallback<Any?>).onFailure(e.cause)
                    return
                } catch (e: RuntimeException) {
                    (c as FutureCallback<Any?>).onFailure(e)
                    return
                } catch (e: Error) {
                    (c as FutureCallback<Any?>).onFailure(e)
                    return
                }
                (c as FutureCallback<Any?>).onSuccess(result)
            }

            2 -> {
                val layout = c as LoadLayout
                layout.showCallback(b as Class<out Callback>)
            }

            3 -> {
                with(c as CancellableContinuation<Unit>) { (b as CoroutineDispatcher).resumeUndispatched(Unit) }
            }

            4 -> {
                with(b as CancellableContinuation<Unit>) { (c as HandlerDispatcher).resumeUndispatched(Unit) }
            }

            else -> {
                // Counts tasks run in this pass; after 16 the loop yields if the dispatcher wants
                // a new dispatch.
                var i = 0
                var limitingDispatcher: LimitingDispatcher
                // Runs queued tasks, yielding back to the dispatcher every 16 tasks when it asks for dispatch
                do {
                    try {
                        (b as Runnable).run()
                    } catch (throwable: Throwable) {
                        // A throwing task is reported with an empty context and does not stop the
                        // remaining queued tasks.
                        handleCoroutineException(EmptyCoroutineContext, throwable)
                    }
                    limitingDispatcher = c as LimitingDispatcher
                    // Empty queue ends the worker without redispatching.
                    val next = limitingDispatcher.pollTask() ?: return
                    b = next
                } while (++i < 16 || !limitingDispatcher.dispatcher.isDispatchNeeded(limitingDispatcher))
                // Re-posts this same runnable, with b already set to the next task, so the queue
                // continues later.
                limitingDispatcher.dispatcher.dispatch(limitingDispatcher, this)
            }
        }
    }

    override fun toString(): String {
        return when (mode) {
            0 -> {
                // Appends the callback as the last value of the string helper before rendering.
                val helper = MoreObjects.toStringHelper(this)
                val callback = c as FutureCallback<*>
                helper.addValue(callback)
                helper.toString()
            }

            else -> {
                super.toString()
            }
        }
    }
}
