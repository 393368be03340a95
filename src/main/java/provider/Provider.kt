package provider

/** Gives a value when it is asked for. */
fun interface Provider<T> {
    /**
     * It may give a new value on each call.
     */
    fun get(): T
}
