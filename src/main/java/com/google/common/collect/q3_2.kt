package com.google.common.collect

/** A value that a d3_2 comparator of kind 1 orders by what [a] returns. */
interface q3_2 {
    fun a(): Any?
}
