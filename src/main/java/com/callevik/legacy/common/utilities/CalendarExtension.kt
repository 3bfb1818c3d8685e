/*
 * Calendar helpers that return day, month and year parts as display strings, using the default
 * locale read at each call.
 */
package com.callevik.legacy.common.utilities

import java.util.Calendar
import java.util.Locale

/**
 * Null when the calendar has no display name for this field and style.
 */
fun Calendar.getLongDayName(): String? =
    getDisplayName(
            Calendar.DAY_OF_WEEK,
            Calendar.LONG,
            Locale.getDefault()
    )
    ?.capitalize()


/**
 * Null when no display name exists; the first letter is uppercased.
 */
fun Calendar.getShortDayName(): String? =
    getDisplayName(
            Calendar.DAY_OF_WEEK,
            Calendar.SHORT,
            Locale.getDefault()
    )
    ?.capitalize()

/**
 * Not zero padded: the fifth day gives "5".
 */
fun Calendar.getDayNumber(): String = get(Calendar.DAY_OF_MONTH).toString()

/**
 * MONTH is zero-based, but getDisplayName maps it to the right name.
 */
fun Calendar.getLongMonthName(): String? =
    getDisplayName(
            Calendar.MONTH,
            Calendar.LONG,
            Locale.getDefault()
    )
    ?.capitalize()

/**
 * Abbreviated month name with its first letter uppercased.
 */
fun Calendar.getShortMonthName(): String? =
    getDisplayName(
            Calendar.MONTH,
            Calendar.SHORT,
            Locale.getDefault()
    )
    ?.capitalize()

/**
 * Plain year number as a string, with no padding.
 */
fun Calendar.getYear(): String = get(Calendar.YEAR).toString()
