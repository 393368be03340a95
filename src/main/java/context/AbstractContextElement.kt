/*
 * Base for a coroutine context element that is also a one-entry context. fold applies the
 * operation once to the element itself. get, minusKey and plus defer to ContextElements helpers,
 * and plus passes the other context first and this element second.
 */
package context

import functions.FoldOperation
import helpers.ContextElements
import kotlin.coroutines.CoroutineContext

abstract class AbstractContextElement(
    override val key: CoroutineContext.Key<*>
) : CoroutineContext.Element {
    override fun <R> fold(initial: R, operation: FoldOperation<R>): R {
        return operation.invoke(initial, this)
    }

    override fun <E : CoroutineContext.Element> get(contextKey: CoroutineContext.Key<E>): E? {
        return ContextElements.getElement(this, contextKey)
    }

    override fun minusKey(contextKey: CoroutineContext.Key<*>): CoroutineContext {
        return ContextElements.minusElementKey(this, contextKey)
    }

    override fun plus(other: CoroutineContext): CoroutineContext {
        return ContextElements.plusContext(other, this)
    }
}
