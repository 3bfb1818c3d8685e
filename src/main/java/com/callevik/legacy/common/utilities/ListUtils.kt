/*
 * Helpers over lists: slicing clamped to the list size, splitting into fixed-size chunks, and
 * collapsing empty lists to null.
 */
package com.callevik.legacy.common.utilities

import kotlin.math.min

fun <T> List<T>.slice(start: Int, end: Int): List<T> = subList(min(start, size), min(end, size))

/**
 * Each chunk is copied into its own ArrayList; for example, five items with size 2 give [a,b],
 * [c,d], [e].
 */
fun <T> List<T>.sublists(sublistSize: Int): List<List<T>> {
    if (sublistSize < 1) {
        throw IllegalArgumentException("Invalid sublist size. Sublist size should be > 0")
    }
    val size = size
    val result = ArrayList<List<T>>(size / sublistSize + 1)
    var from = 0
    while (from < size) {
        val sublist = ArrayList<T>(min(sublistSize, size - from))
        val to = from + sublistSize
        sublist.addAll(subList(from, min(size, to)))
        result.add(sublist)
        from = to
    }
    return result
}

fun <T> List<T>?.nullIfNullOrEmpty(): List<T>? =
    if (this == null || this.isEmpty()) null else this
