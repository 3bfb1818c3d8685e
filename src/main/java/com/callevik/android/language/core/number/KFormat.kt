package com.callevik.android.language.core.number

/**
 * A count as shown on a profile: as is below 1000, else abbreviated with one decimal ("1.2k").
 */
fun Int.toKFormat(): String = abbreviate()
