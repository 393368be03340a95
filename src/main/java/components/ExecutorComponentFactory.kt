/*
 * Turns an Executor registered in a ComponentContainer under one of four tag qualifiers into a
 * coroutine dispatcher. The integer kind chooses the tag: 0 is background, 1 lightweight, 2
 * blocking, and any other value UI. create forwards every kind to createScheduler, which looks the
 * Executor up by qualifier, casts it and wraps it with asCoroutineDispatcher.
 */
package components

import concurrent.BackgroundExecutorTag
import concurrent.BlockingExecutorTag
import concurrent.LightweightExecutorTag
import concurrent.UiExecutorTag
import registry.ComponentContainer
import registry.ComponentFactory
import registry.Qualified
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

class ExecutorComponentFactory(val kind: Int) : ComponentFactory {
    companion object {
        /**
         * Shared instances, one per kind; each create call still builds a new dispatcher.
         */
        val BACKGROUND = ExecutorComponentFactory(0)
        val LIGHTWEIGHT = ExecutorComponentFactory(1)
        val BLOCKING = ExecutorComponentFactory(2)
        val UI = ExecutorComponentFactory(3)
    }

    /**
     * All four branches call the same method; the kind is inspected again only inside
     * createScheduler.
     */
    override fun create(container: ComponentContainer): Any {
        return when (kind) {
            0 -> createScheduler(container)
            1 -> createScheduler(container)
            2 -> createScheduler(container)
            else -> createScheduler(container)
        }
    }

    fun createScheduler(container: ComponentContainer): CoroutineDispatcher {
        return when (kind) {
            0 -> {
                val qualified = Qualified<Any>(BackgroundExecutorTag::class.java, Executor::class.java)
                // The cast throws ClassCastException if the container holds something other than
                // an Executor under this qualifier.
                val obj = container.get(qualified) as Executor
                obj.asCoroutineDispatcher()
            }
            1 -> {
                val qualified = Qualified<Any>(LightweightExecutorTag::class.java, Executor::class.java)
                val obj = container.get(qualified) as Executor
                obj.asCoroutineDispatcher()
            }
            2 -> {
                val qualified = Qualified<Any>(BlockingExecutorTag::class.java, Executor::class.java)
                val obj = container.get(qualified) as Executor
                obj.asCoroutineDispatcher()
            }
            else -> {
                // Reached for kind 3 and for any value outside 0 to 2, so an unexpected kind such
                // as 7 quietly gets the UI executor.
                val qualified = Qualified<Any>(UiExecutorTag::class.java, Executor::class.java)
                val obj = container.get(qualified) as Executor
                obj.asCoroutineDispatcher()
            }
        }
    }
}
