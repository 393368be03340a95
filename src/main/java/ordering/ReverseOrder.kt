/*
 * Swaps the arguments to invert natural order, and reversed returns NaturalOrder, so each object
 * is the other's reverse.
 */
package ordering

object ReverseOrder : Comparator<Comparable<Any>> {
    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrder
    }

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }
}
