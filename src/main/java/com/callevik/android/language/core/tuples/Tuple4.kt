package com.callevik.android.language.core.tuples

/**
 * Four values held together; destructures in order a, b, c, d.
 */
data class Tuple4<out A, out B, out C, out D>(
    val a: A,
    val b: B,
    val c: C,
    val d: D,
)
