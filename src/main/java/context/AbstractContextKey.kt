package context

import functions.Callback2

/**
 * By induction, baseKey is never itself an AbstractContextKey.
 */
abstract class AbstractContextKey(
    baseKey: ContextKey,
    val safeCast: Callback2
) : ContextKey {
    // A key derived from another derived key points at the outermost base key.
    val baseKey: ContextKey = if (baseKey is AbstractContextKey) baseKey.baseKey else baseKey
}
