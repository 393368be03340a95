package functions

import kotlin.coroutines.CoroutineContext

/** The operation CoroutineContext.fold applies: the running value and the next element. */
typealias FoldOperation<R> = (R, CoroutineContext.Element) -> R
