/*
 * Keeps the date pattern strings, which use non-breaking spaces and a non-breaking hyphen, along
 * with a SimpleDateFormat cache keyed by string.
 */
package com.callevik.attendee.utilities

import java.text.SimpleDateFormat

private const val DATE_YEAR = "EEE, MMM\u00a0d\u00a0yyyy" // Nbsps are to prevent date breaking.
private const val DATE = "EEE, MMM\u00a0d"
/**
 * Has no day number, only weekday, short month and year.
 */
private const val SHORT_MONTH_YEAR_FORMAT = "EEE, MMM\u00a0yyyy"
private const val FULL_DATE_YEAR = "EEEE, MMMM\u00a0d\u00a0yyyy"
private const val FULL_DATE = "EEEE, MMMM\u00a0d"
private const val NBSP = "\u00a0"
private const val HYPHEN = "\u2011" // Non-breaking hyphen

private var dateFormatCache: MutableMap<String, SimpleDateFormat> = HashMap()
