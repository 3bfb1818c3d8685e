package com.callevik.android.language.core.time

import com.callevik.android.language.core.time.DateAndTime.Valid
import java.time.ZoneId
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Formats the date of a [DateAndTime.Valid] or returns an empty string
 * if it has no date.
 *
 * @param block A lambda, with a [DateTimeFormattingOptionsBuilder.Date.Long] receiver, to configure
 * the DateTime formatting options.
 * @return a localized string version of the [Valid]'s date or an empty string.
 */
inline fun Valid.formatLongDate(noinline block: DateTimeFormattingOptionsBuilder.Date.Long.() -> Unit): String {
    return formatDate(DateTimeFormattingOptionsBuilder.long(block))
}

/**
 * Formats the date of a [DateAndTime.Valid] or returns an empty string
 * if it has no date.
 *
 * @param block A lambda, with a [DateTimeFormattingOptionsBuilder.Date.Short] receiver, to configure
 * the DateTime formatting options.
 * @return a localized string version of the [Valid]'s date or an empty string.
 */
inline fun Valid.formatShortDate(noinline block: DateTimeFormattingOptionsBuilder.Date.Short.() -> Unit): String {
    return formatDate(DateTimeFormattingOptionsBuilder.short(block))
}

/**
 * Formats the date of a [DateAndTime.Valid] or returns an empty string
 * if it has no date.
 *
 * @param options The [DateFormattingOptions.Date] to configure the DateTime formatting options.
 * @return a localized string version of the [Valid]'s date or an empty string.
 */
fun Valid.formatDate(options: DateFormattingOptions.Date): String {
    // A Valid with no date part gives an empty string, which formatDateTime reads as "date not
    // available".
    if (!hasDate) {
        return ""
    }

    val dateFormat = when (options) {
        is DateFormattingOptions.Date.Long -> options.getLongDateFormat()
        is DateFormattingOptions.Date.Short -> options.getShortDateFormat()
    }
    // With onUserTimezone set, the value is moved to the device's current zone before formatting.
    // Otherwise it is formatted in its own zone.
    return if (options.onUserTimezone) {
        format(
            DateTimeFormatter.ofPattern(dateFormat, options.locale),
            ZoneId.systemDefault(),
        )
    } else {
        format(DateTimeFormatter.ofPattern(dateFormat, options.locale))
    }
}

private fun DateFormattingOptions.Date.Short.getShortDateFormat(): String = if (this.showYear) {
    getShortLocalizedPattern(locale)
} else {
    // getValue throws if the locale's short pattern has no entry, unless the lookup map was built
    // with a default.
    SHORT_DATE_FORMAT_LOOKUP.getValue(getShortLocalizedPattern(locale))
}

/**
 * The FULL localized pattern is the lookup key. Any locale whose pattern is missing makes getValue
 * throw, unless the map has a default.
 */
private fun DateFormattingOptions.Date.Long.getLongDateFormat(): String = LONG_DATE_FORMAT_LOOKUP.getValue(getLongLocalizedPattern(locale)).run {
    if (showYear && showWeekday) {
        full
    } else {
        if (showYear) {
            withYear
        } else if (showWeekday) {
            withWeekday
        } else {
            short
        }
    }
}

/**
 * A null pattern falls back to "", so the lookup tables need an entry or a default for the empty
 * key.
 */
private fun getShortLocalizedPattern(locale: Locale) = DateTimeFormatterBuilder.getLocalizedDateTimePattern(
    FormatStyle.SHORT,
    null,
    IsoChronology.INSTANCE,
    locale,
) ?: ""

private fun getLongLocalizedPattern(locale: Locale) = DateTimeFormatterBuilder.getLocalizedDateTimePattern(
    FormatStyle.FULL,
    null,
    IsoChronology.INSTANCE,
    locale,
) ?: ""
