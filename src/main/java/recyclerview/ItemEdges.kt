package recyclerview

/** Which outer edges of the list or grid an item touches. */
data class ItemEdges(
    var left: Boolean = false,
    var top: Boolean = false,
    var right: Boolean = false,
    var bottom: Boolean = false,
)
