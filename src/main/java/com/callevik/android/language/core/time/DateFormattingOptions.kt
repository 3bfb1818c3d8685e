package com.callevik.android.language.core.time

import java.util.Locale

/**
 * Defines how a [DateAndTime.Valid] should be formatted.
 * @param onUserTimezone Whether it should be formatted in the user's timezone or in the value's own timezone. Defaults to false.
 * @param abbreviatedOclock Whether to format time at
 * hour-of-the-hour periods in an abbreviated form. I.e. "2:00PM" to "2PM".
 * Defaults to false.
 * Only associated to [com.callevik.android.language.core.time.formatTime].
 * @param showWeekday Whether a date should be formatted to show the weekday
 * (e.g. Sunday, Monday, ...).
 * @param showTimezone Whether a time should be formatted to show the timezone
 * (e.g. EST, PST, ...) or GMT offset (GMT-1, GMT-2, ...). Defaults to
 * false.
 * @param showYear Whether a date should be formatted to show the year.
 * Defaults to false.
 * @param locale the [Locale] for the date or datetime to be formatted in
 */
sealed class DateFormattingOptions(val locale: Locale, val onUserTimezone: Boolean) {

    companion object

    class DateAndTime(
        locale: Locale = Locale.getDefault(),
        onUserTimezone: Boolean = false,
        private val format: DateFormat = DateFormat.LONG,
        private val showWeekday: Boolean = false,
        private val showYear: Boolean = false,
        private val abbreviatedOclock: Boolean = false,
        private val showTimezone: Boolean = false,
    ) : DateFormattingOptions(locale, onUserTimezone) {

        constructor(builder: DateTimeFormattingOptionsBuilder.DateAndTime) : this(
            locale = builder.locale,
            onUserTimezone = builder.onUserTimezone,
            format = builder.format,
            showWeekday = builder.showWeekday,
            showYear = builder.showYear,
            abbreviatedOclock = builder.abbreviatedOclock,
            showTimezone = builder.showTimezone,
        )

        /**
         * A fresh Time options object is built on every access. showYear is passed on even though
         * Time keeps it private.
         */
        val timeFormat get() = Time(
            locale = locale,
            onUserTimezone = onUserTimezone,
            showYear = showYear,
            abbreviatedOclock = abbreviatedOclock,
            showTimezone = showTimezone,
        )
        /**
         * SHORT drops showWeekday, because short dates never show the weekday.
         */
        val dateFormat: Date get() = when (format) {
            DateFormat.SHORT -> Date.Short(
                locale = locale,
                onUserTimezone = onUserTimezone,
                showYear = showYear,
            )

            DateFormat.LONG -> Date.Long(
                locale = locale,
                onUserTimezone = onUserTimezone,
                showYear = showYear,
                showWeekday = showWeekday,
            )
        }
    }

    sealed class Date(
        locale: Locale,
        onUserTimezone: Boolean,
        val showYear: Boolean,
    ) : DateFormattingOptions(locale, onUserTimezone) {

        /**
         * Formats a date in its short localized form.
         * @param showYear Whether the year is shown.
         */
        class Short(
            locale: Locale = Locale.getDefault(),
            onUserTimezone: Boolean = false,
            showYear: Boolean = false,
        ) : Date(locale, onUserTimezone, showYear) {

            constructor(builder: DateTimeFormattingOptionsBuilder.Date.Short) : this(
                builder.locale,
                builder.onUserTimezone,
                builder.showYear,
            )
        }

        /**
         * Formats a date, expanding the weekday and month portions in the selected language.
         * @param showYear Whether the year is shown.
         * @param showWeekday Indicates whether the day of the week, Friday for example, should be displayed.
         */
        class Long(
            locale: Locale,
            onUserTimezone: Boolean,
            showYear: Boolean,
            val showWeekday: Boolean,
        ) : Date(locale, onUserTimezone, showYear) {

            constructor(builder: DateTimeFormattingOptionsBuilder.Date.Long) : this(
                builder.locale,
                builder.onUserTimezone,
                builder.showYear,
                builder.showWeekday,
            )
        }
    }

    class Time(
        locale: Locale = Locale.getDefault(),
        onUserTimezone: Boolean = false,
        private val showYear: Boolean = false,
        val abbreviatedOclock: Boolean = false,
        val showTimezone: Boolean = false,
    ) : DateFormattingOptions(locale, onUserTimezone) {

        /**
         * showYear is not copied from the builder and stays false.
         */
        constructor(builder: DateTimeFormattingOptionsBuilder.Time) : this(
            locale = builder.locale,
            onUserTimezone = builder.onUserTimezone,
            abbreviatedOclock = builder.abbreviatedOclock,
            showTimezone = builder.showTimezone,
        )
    }
}
