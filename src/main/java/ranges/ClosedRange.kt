package ranges

/** A range of comparable values from start up to and including endInclusive. */
interface ClosedRange {
    /**
     * The first value in the range.
     */
    val start: Comparable<*>
    val endInclusive: Comparable<*>

    /**
     * True when the range holds no values.
     */
    fun isEmpty(): Boolean
}
