package com.callevik.android.language.core.time

/**
 * Holds four pattern strings for one locale, from the shortest form to the fullest, and the caller
 * picks one of them. Nothing here checks that the strings are valid patterns, so a bad one fails
 * only when it is formatted.
 */
class ReadableDateFormat(
    /** Example: `MMM dd` */
    val short: String,
    /** Example: `EEE, MMM dd` */
    val withWeekday: String,
    /**
     * e.g. `MMM dd, 20XX`
     */
    val withYear: String,
    /**
     * e.g. `EEE, MMM dd, 20XX`
     */
    val full: String
)
