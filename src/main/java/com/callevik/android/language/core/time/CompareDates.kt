package com.callevik.android.language.core.time

import java.util.Calendar

/**
 * Where a day lies against another, by calendar day only (time of day ignored); declared in time
 * order, so PAST < PRESENT < FUTURE.
 */
enum class CompareDates {
    PAST,
    PRESENT,
    FUTURE,
}

/**
 * Compares this day with [other] by year and day of year only: PAST when this is an earlier day,
 * PRESENT the same day, FUTURE a later one.
 */
fun Calendar.compareDateOnly(other: Calendar): CompareDates {
    val byYear = get(Calendar.YEAR).compareTo(other.get(Calendar.YEAR))
    val result = if (byYear != 0) byYear else get(Calendar.DAY_OF_YEAR).compareTo(other.get(Calendar.DAY_OF_YEAR))
    return when {
        result < 0 -> CompareDates.PAST
        result > 0 -> CompareDates.FUTURE
        else -> CompareDates.PRESENT
    }
}
