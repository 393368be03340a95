package com.google.common.util.concurrent

import com.google.firebase.auth.FirebaseAuth
import com.qz.rf.sketch.helper.loadsir.core.LoadLayout
import continuation.ResumableContinuation
import dispatching.LimitingDispatcher
import futures.FailureAccessFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runnable whose fields hold different things per mode a_2; each branch casts b and c to the types
 * that mode expects, so a wrong pairing fails with ClassCastException.
 */
class u_2(
    @JvmField val a_2: Int,
    @JvmField var b: Any?,
    @JvmField val c: Any?,
) : Runnable {

    /**
     * Swapped-order overload; it forwards to the primary constructor as (a_2, b, c).
     */
    constructor(c: Any?, b: Any?, a_2: Int) : this(a_2, b, c)

    override fun run() {
        when (a_2) {
            1 -> {
                // Any element in either collection ends in NullPointerException; the loops only
                // finish normally when both are empty.
                val iterator = (b as FirebaseAuth).c.iterator()
                if (iterator.hasNext()) {
                    androidx.media3.container.a.o(iterator.next())
                    throw NullPointerException()
                }
                val iterator1 = (b as FirebaseAuth).b_2.iterator()
                if (iterator1.hasNext()) {
                    androidx.media3.container.a.o(iterator1.next())
                    throw NullPointerException()
                }
            }

            0 -> {
                val future = b as Future<*>
                var failure: Throwable? = null
                // Fast path: a stored failure is handed to the callback without calling c0_2.g,
                // and the method returns so onSuccess is never reached.
                if (future is FailureAccessFuture) {
                    val abstractFuture = future as m_2
                    if (abstractFuture is g_2) {
                        val value = abstractFuture.a_2
                        if (value is b) {
                            failure = value.a
                        }
                    }
                    if (failure != null) {
                        (c as FutureCallback<Any?>).onFailure(failure)
                        return
                    }
                }
                val result = try {
                    // Exceptions from the future are split so the callback gets the underlying
                    // cause of an ExecutionException rather than the wrapper.
                    c0_2.g(b as Future<*>)
                } catch (e4: ExecutionException) {
                    (c as FutureCallback<Any?>).onFailure(e4.cause)
                    return
                } catch (th: RuntimeException) {
                    (c as FutureCallback<Any?>).onFailure(th)
                    return
                } catch (th2: Error) {
                    (c as FutureCallback<Any?>).onFailure(th2)
                    return
                }
                (c as FutureCallback<Any?>).onSuccess(result)
            }

            2 -> {
                val layout = c as LoadLayout
                layout.showStatus(b as Class<*>)
            }

            3 -> {
                (c as ResumableContinuation).resumeOn(b as kotlinx.coroutines.b)
            }

            4 -> {
                (b as ResumableContinuation).resumeOn(c as kotlinx.coroutines.android.a)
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
                    } catch (thowable: Throwable) {
                        // A throwing task is reported with an empty context and does not stop the
                        // remaining queued tasks.
                        kotlin.jvm.internal.f_2.t(EmptyCoroutineContext, thowable)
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
        return when (a_2) {
            0 -> {
                // Appends the callback as the last holder of the string helper's linked chain
                // before rendering.
                val helper = com.google.common.base.e_2.D(this)
                val callback = c as FutureCallback<*>
                val w_ = com.google.common.reflect.w_2(0)
                helper.lastHolder.d_2 = w_
                helper.lastHolder = w_
                w_.b_2 = callback
                helper.toString()
            }

            else -> {
                super.toString()
            }
        }
    }
}
