package lookup

/** Layout ids by layout tag for the helper module's data bindings; it has none. */
object LayoutIdLookup {
    /**
     * Capacity 0: a lookup finds no layout.
     */
    @JvmField
    val keys = HashMap<String, Int>(0)
}
