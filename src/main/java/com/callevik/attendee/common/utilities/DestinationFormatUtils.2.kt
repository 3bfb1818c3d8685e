package com.callevik.attendee.common.utilities

import java.text.SimpleDateFormat

private const val MIN_IN_MILLIS = (1000 * 60).toLong()

private const val HOUR_IN_MILLIS = (1000 * 60 * 60).toLong()

private const val DAY_IN_MILLIS = (1000 * 60 * 60 * 24).toLong()

/**
 * Non-breaking space keeps month and day (and year) on one line when the formatted date wraps.
 */
private const val NBSP = "\u00A0"

private const val DATE = "EEE, MMM" + NBSP + "d"

private const val DATE_YEAR = DATE + NBSP + "yyyy"

private const val FULL_DATE = "EEEE, MMMM" + NBSP + "d"

private const val FULL_DATE_YEAR = FULL_DATE + NBSP + "yyyy"

private const val TIME_AMPM = "h:mm a"

private const val TIME_24HS = "HH:mm"

private const val UTC_ISO8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"

private const val LONG_DATE = "EEE, MMM" + NBSP + "d, yyyy"

private const val DATE_YEAR_COMMA = DATE + ", yyyy"

private const val FULL_DATE_YEAR_COMMA = FULL_DATE + ", yyyy"

/**
 * Non-breaking hyphen, so a date range is never split across lines at the dash.
 */
private const val HYPHEN = "‑"

/**
 * SimpleDateFormat is not thread-safe and this HashMap is unsynchronized, so cached formatters
 * must be used from one thread.
 */
private val dateFormatCache: MutableMap<String, SimpleDateFormat> = HashMap()
