package com.callevik.android.language.core.number

import java.util.Locale

/**
 * Returns an abbreviated number in a 'k' for thousands, 'M' for millions, 'B' for billions and 'T' for trillions format
 * for display purposes, with one decimal digit.
 * Numbers below 1000 are represented as is. 1000+ are abbreviated.
 * ex: 1.0k, 13.2k, 1.0M, 16.9M
 */
fun Int.abbreviate(): String {
    if (this < 1000) return "$this"
    val suffixes = arrayOf("", "k", "M", "B", "T")
    var value = this.toDouble()
    var index = 0
    // Stops at index 4, so anything from a trillion upward keeps the "T" suffix. Int.MAX_VALUE
    // (2147483647) comes out as "2.1B".
    while (value >= 1000.0 && index < 4) {
        value /= 1000
        index++
    }
    // Locale.US keeps the decimal separator as '.' whatever the device locale is. Rounding happens
    // here, so 999999 gives "1000.0k" and not "1.0M".
    return String.format(
        Locale.US,
        "%.1f%s",
        value,
        suffixes[index],
    )
}
