@file:JvmName("OrganizerUIKt")

package com.callevik.android.ui.organizer.model

import kotlin.math.ln
import kotlin.math.pow

/**
 * Values under 1000 are shown as plain digits, and anything above 999,000 is capped at "999k".
 */
fun Int.toFollowerNumber(): String {
    if (this < 1000) return "" + this
    if (this > 999_000) return "999k"
    // Power of 1000 selects the unit suffix (k, M, G, ...)
    val exp = (ln(this.toDouble()) / ln(1000.0)).toInt()
    // 1500 gives exp 1 and "1.5k"; the early returns keep exp at 1 or above, so the suffix index
    // never goes below zero.
    return String.format("%.1f%c", this / 1000.0.pow(exp.toDouble()), "kMGTPE"[exp - 1])
}
