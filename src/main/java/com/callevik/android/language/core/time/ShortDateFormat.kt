/*
 * Maps a locale's short numeric date pattern to the same pattern with the year removed, for
 * example "dd.MM.y" to "dd.MM". Only getValue applies the withDefault fallback, while get returns
 * null. "d/M/y" appears twice with equal values, and mapOf keeps the last one.
 */
package com.callevik.android.language.core.time

/**
 * Day-first fallback that getValue returns for any unlisted short pattern.
 */
@Suppress("MaxLineLength")
internal const val DEFAULT_DAY_FORMAT = "dd/MM"

/**
 * Maps a locale's short date pattern to a day-and-month pattern; unknown patterns fall back to
 * [DEFAULT_DAY_FORMAT].
 */
@Suppress("MaxLineLength")
val SHORT_DATE_FORMAT_LOOKUP: Map<String, String> = mapOf(
    "y-MM-dd" to "MM-dd",
    "d.M.y" to "d.M",
    "d/M/yy" to "d/M",
    "dd.MM.y" to "dd.MM",
    "dd/MM/yy" to "dd/MM",
    "dd.MM.yy" to "dd.MM",
    "dd/MM/y" to "dd/MM",
    "dd/MM y" to "dd/MM",
    "d. M. y." to "d. M.",
    "d.M.yy" to "d.M",
    "d/M/y" to "d/M",
    "d/MM/y" to "d/MM",
    "d/M/y" to "d/M",
    "d.M.yy." to "d.M",
    "yy/M/d" to "M/d",
    "M/d/yy" to "M/d",
    "y/M/d" to "M/d",
    "d.MM.y" to "d.MM",
    "dd. MM. y." to "dd. MM.",
    "dd-MM-yy" to "dd-MM",
    "yy/MM/dd" to "MM/dd",
    "dd-MM-y" to "dd-MM",
    "d. MM. yy" to "d. MM.",
    "y. MM. dd." to "MM. dd",
    "d.MM.yy '\u0433'." to "d.MM",
    "d/MM/yy" to "d/MM",
    "d. M. y" to "d. M.",
    "yy-MM-dd" to "MM-dd",
    "d-M-y" to "d-M",
    "y.MM.dd" to "MM.dd",
    "y/MM/dd" to "MM/dd",
    "d. M. yy." to "d. M.",
    "d-M-yy" to "d-M",
    "yy. M. d." to "M.d",
    "MM/dd/yy" to "MM/dd",
    "d.MM.yy" to "d.MM"
).withDefault { DEFAULT_DAY_FORMAT }
