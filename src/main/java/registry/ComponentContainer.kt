package registry

/** Hands out components by their qualified type. */
interface ComponentContainer {
    /**
     * Returns null when no component has that qualified type.
     */
    fun get(qualified: Qualified<*>): Any?
}
