/*
 * Exposes the stdlib's experimental polymorphic-key context operations as plain functions, so
 * callers need no opt-in of their own.
 */
package helpers

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

/** The coroutine-context element operations of kotlin's stdlib, for the context package. */
@OptIn(ExperimentalStdlibApi::class)
object ContextElements {
    /**
     * Returns the element when the key names it or a base key it belongs to, and null otherwise.
     */
    fun <E : CoroutineContext.Element> getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<E>): E? =
        element.getPolymorphicElement(key)

    fun minusElementKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
        element.minusPolymorphicKey(key)

    fun plusContext(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
