/*
 * Orders comparables by their own compareTo, and reversed returns the ReverseOrder singleton
 * instead of wrapping this one.
 */
package ordering

object NaturalOrder : Comparator<Comparable<Any>> {
    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseOrder
    }

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }
}
