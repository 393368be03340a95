package context

import functions.FoldOperation
import helpers.AppConfig

abstract class AbstractContextElement(
    override val key: ContextKey
) : ContextElement {
    override fun <R> fold(initial: R, operation: FoldOperation<R>): R {
        // A single element folds in one step: the operation runs once, on this element.
        return operation.invoke(initial, this as ContextElement)
    }

    override fun <E : ContextElement> get(contextKey: kotlin.coroutines.CoroutineContext.Key<E>): E? {
        return AppConfig.getElement(this, contextKey)
    }

    override fun minusKey(contextKey: ContextKey): CoroutineContextBase {
        return AppConfig.minusElementKey(this, contextKey)
    }

    override fun plus(other: CoroutineContextBase): CoroutineContextBase {
        // other is passed before this.
        return AppConfig.plusContext(other, this)
    }
}
