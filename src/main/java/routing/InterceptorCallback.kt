package routing

import router.Card

/** Told by a route interceptor whether the navigation to the card goes on or stops. */
interface InterceptorCallback {
    fun onContinue(card: Card)

    /**
     * [e] may be null when the interceptor gives no cause.
     */
    fun onInterrupt(card: Card, e: Throwable?)
}
