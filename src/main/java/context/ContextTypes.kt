package context

import kotlin.coroutines.CoroutineContext

/** The names this package gives kotlin's coroutine context types. */
typealias ContextElement = CoroutineContext.Element
typealias ContextKey = CoroutineContext.Key<*>
typealias CoroutineContextBase = CoroutineContext
