package context

import kotlin.coroutines.CoroutineContext

/**
 * By induction, baseKey is never itself an AbstractContextKey.
 */
abstract class AbstractContextKey(
    baseKey: ContextKey,
    val safeCast: (ContextElement) -> ContextElement?
) : CoroutineContext.Key<ContextElement> {
    // A key derived from another derived key points at the outermost base key.
    val baseKey: ContextKey = if (baseKey is AbstractContextKey) baseKey.baseKey else baseKey
}
