/*
 * Mutable option holders configured through receiver lambdas: each companion factory creates a
 * builder with its defaults, runs the caller's block on it to set the var fields, then wraps the
 * result in the matching DateFormattingOptions type. Every builder carries a locale and a
 * user-timezone flag, and the date builders add year and, for Long, weekday flags.
 */
package com.callevik.android.language.core.time

import java.util.Locale

sealed class DateTimeFormattingOptionsBuilder(
    var locale: Locale,
    var onUserTimezone: Boolean,
) {

    companion object {

        /**
         * The block runs after the defaults are in place, so it only needs to assign the fields it
         * changes, e.g. time { showTimezone = true }.
         */
        fun time(block: Time.() -> Unit): DateFormattingOptions.Time = DateFormattingOptions.Time(Time().apply(block))

        fun dateAndTime(block: DateAndTime.() -> Unit): DateFormattingOptions.DateAndTime =
            DateFormattingOptions.DateAndTime(DateAndTime().apply(block))

        fun short(block: Date.Short.() -> Unit): DateFormattingOptions.Date =
            DateFormattingOptions.Date.Short(Date.Short().apply(block))

        fun long(block: Date.Long.() -> Unit): DateFormattingOptions.Date =
            DateFormattingOptions.Date.Long(Date.Long().apply(block))
    }

    /**
     * The default locale is read from the JVM when each builder is constructed, not when it is
     * later formatted.
     */
    class Time(
        locale: Locale = Locale.getDefault(),
        onUserTimezone: Boolean = false,
        var abbreviatedOclock: Boolean = false,
        var showTimezone: Boolean = false,
    ) : DateTimeFormattingOptionsBuilder(locale, onUserTimezone)

    sealed class Date(
        locale: Locale,
        onUserTimezone: Boolean,
        var showYear: Boolean,
    ) : DateTimeFormattingOptionsBuilder(locale, onUserTimezone) {

        class Short(
            locale: Locale = Locale.getDefault(),
            onUserTimezone: Boolean = false,
            showYear: Boolean = false,
        ) : Date(locale, onUserTimezone, showYear)

        class Long(
            locale: Locale = Locale.getDefault(),
            onUserTimezone: Boolean = false,
            showYear: Boolean = false,
            var showWeekday: Boolean = false,
        ) : Date(locale, onUserTimezone, showYear)
    }

    class DateAndTime(
        locale: Locale = Locale.getDefault(),
        onUserTimezone: Boolean = false,
        var format: DateFormat = DateFormat.LONG,
        var showWeekday: Boolean = false,
        var showYear: Boolean = false,
        var abbreviatedOclock: Boolean = false,
        var showTimezone: Boolean = false,
    ) : DateTimeFormattingOptionsBuilder(locale, onUserTimezone) {

        /**
         * Built on first access from the field values at that moment, so later changes to format
         * or to the flags do not alter it.
         */
        private val dateFormat: Date by lazy {
            when (format) {
                DateFormat.SHORT -> Date.Short(locale, onUserTimezone, showYear)
                DateFormat.LONG -> Date.Long(locale, onUserTimezone, showYear, showWeekday)
            }
        }

        private val timeFormat: Time by lazy {
            Time(locale, onUserTimezone, abbreviatedOclock, showTimezone)
        }
    }
}
