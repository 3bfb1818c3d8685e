package com.callevik.android.language.core.time

import com.callevik.android.language.core.time.DateAndTime.Valid
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Formats the date and time of a [DateAndTime.Valid], or only the part that can be formatted,
 * or returns an empty string if neither can.
 *
 * @param block A lambda, with a [DateTimeFormattingOptionsBuilder.DateAndTime] receiver, to configure the date and time formatting options.
 * @return a localized string version of the [Valid]'s date and time or an empty string.
 */
inline fun Valid.formatDateTime(noinline block: DateTimeFormattingOptionsBuilder.DateAndTime.() -> Unit): String {
    return formatDateTime(DateTimeFormattingOptionsBuilder.dateAndTime(block))
}

/**
 * Formats the date and time of a [DateAndTime.Valid], or only the part that can be formatted,
 * or returns an empty string if neither can.
 *
 * @param options The [DateFormattingOptions.DateAndTime] to configure the date and time formatting
 * options.
 */
fun Valid.formatDateTime(options: DateFormattingOptions.DateAndTime): String {
    // Both parts are formatted separately. Either one may be empty, and the result falls back to
    // whichever is present.
    val formattedDate = formatDate(options.dateFormat)
    val formattedTime = formatTime(options.timeFormat)

    // If both parts are empty, the formattedTime branch returns "".
    return when {
        // trim() strips any leading or trailing whitespace the joined pattern may produce.
        formattedDate.isNotEmpty() && formattedTime.isNotEmpty() -> {
            (
                DATE_TIME_FORMAT_LOOKUP
                    .getValue(
                        getDateTimeFormat(options.locale),
                    ).format(formattedDate, formattedTime)
                ).trim()
        }

        formattedDate.isNotEmpty() -> {
            formattedDate
        }

        else -> {
            formattedTime
        }
    }
}

/**
 * Passing FULL for both styles gives a pattern that works only as a key into
 * DATE_TIME_FORMAT_LOOKUP and is never used for formatting. A null pattern becomes "", which hits
 * the map's default.
 */
private fun getDateTimeFormat(locale: Locale) = DateTimeFormatterBuilder
    .getLocalizedDateTimePattern(
        FormatStyle.FULL,
        FormatStyle.FULL,
        IsoChronology.INSTANCE,
        locale,
    ) ?: ""
