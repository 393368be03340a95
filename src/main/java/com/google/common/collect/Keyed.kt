package com.google.common.collect

/** A value that a KeyComparator of kind 1 orders by its [key]. */
interface Keyed {
    /**
     * May return null only if the comparator in context accepts null.
     */
    fun key(): Any?
}
