/*
 * Formats the time part of a DateAndTime.Valid, with options given directly or built from a block.
 * The locale's full time-style pattern picks an entry in TIME_FORMAT_LOOKUP, and the o'clock and
 * zone flags choose one of its four patterns. Values without a time yield an empty string.
 */
package com.callevik.android.language.core.time

import java.time.ZoneId
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.time.temporal.ChronoField
import java.util.Locale

fun DateAndTime.Valid.formatTime(
    block: DateTimeFormattingOptionsBuilder.Time.() -> Unit
): String {
    val options = DateTimeFormattingOptionsBuilder.time(block)
    return formatTime(options)
}

fun DateAndTime.Valid.formatTime(options: DateFormattingOptions.Time): String {
    if (!hasTime) return ""

    // Minute zero marks an o'clock value: 14:00 counts, 14:05 does not.
    val isOclock = get(ChronoField.MINUTE_OF_HOUR) == 0
    val pattern = getTimeFormat(options, isOclock)

    // Only this branch passes a zone, the system default, to format.
    return if (options.onUserTimezone) {
        val formatter = DateTimeFormatter.ofPattern(pattern, options.locale)
        val zone = ZoneId.systemDefault()
        format(formatter, zone)
    } else {
        val formatter = DateTimeFormatter.ofPattern(pattern, options.locale)
        format(formatter)
    }
}

private fun DateAndTime.Valid.getTimeFormat(
    options: DateFormattingOptions.Time,
    isOclock: Boolean,
): String {
    val format = TIME_FORMAT_LOOKUP.getValue(options.locale.getTimeLocalizedFormat())
    return when {
        // Order matters: abbreviatedOclock plus showTimezone at 14:00 with no stored zone falls
        // through to the plain o'clock pattern.
        options.abbreviatedOclock && options.showTimezone && isOclock && hasTimezone -> {
            format.oclockWithTimezone
        }
        options.abbreviatedOclock && isOclock -> {
            format.oclock
        }
        options.showTimezone && hasTimezone -> {
            format.withTimezone
        }
        else -> {
            format.time
        }
    }
}

private fun Locale.getTimeLocalizedFormat(): String {
    return DateTimeFormatterBuilder.getLocalizedDateTimePattern(
        null,
        FormatStyle.FULL,
        IsoChronology.INSTANCE,
        this,
    ) ?: ""
}
