/*
 * Parses date and 24-hour time strings and combines them into a DateAndTime, giving a date-only
 * value when the time part is null.
 */
package com.callevik.android.language.core.time

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

fun String.toLocalDate(locale: Locale = Locale.US): LocalDate {
    // The pattern is fixed, so input in any other shape throws DateTimeParseException instead of
    // returning null.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", locale)
    return LocalDate.parse(this, formatter)
}

fun String.toLocalTime(locale: Locale = Locale.US): LocalTime {
    val formatter = DateTimeFormatter.ofPattern("HH:mm", locale)
    return LocalTime.parse(this, formatter)
}

fun Pair<String, String?>.toDateAndTime(
    timezone: String = "UTC"
): DateAndTime {
    val (dateStr, timeStr) = this
    val date = dateStr.toLocalDate()
    return if (timeStr == null) {
        DateAndTime.Valid.DateOnly(date)
    } else {
        // Only the timed branch resolves the timezone, so a bad zone id fails only when a time is
        // present.
        DateAndTime.Valid.WithTime(date, timeStr.toLocalTime()).atZone(ZoneIdCompat.of(timezone))
    }
}
