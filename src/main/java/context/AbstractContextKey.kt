package context

import kotlin.coroutines.CoroutineContext

/**
 * By induction, baseKey is never itself an AbstractContextKey.
 */
abstract class AbstractContextKey(
    baseKey: CoroutineContext.Key<*>,
    val safeCast: (CoroutineContext.Element) -> CoroutineContext.Element?
) : CoroutineContext.Key<CoroutineContext.Element> {
    // A key derived from another derived key points at the outermost base key.
    val baseKey: CoroutineContext.Key<*> = if (baseKey is AbstractContextKey) baseKey.baseKey else baseKey
}
