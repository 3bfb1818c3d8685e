/*
 * Formats dates and times as display strings with java.time patterns. Dates pick a pattern by year
 * and times by the 24-hour setting from DateTimeFormatterConfig. Both pass through getFormatter,
 * which may shift the value into the device zone, and then have their periods stripped.
 */
package com.callevik.android.ui.time

import java.time.LocalDate
import java.time.Year
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class EBDateTimeFormatter(
    private val config: DateTimeFormatterConfig
) {

    fun formatDate(dateTime: ZonedDateTime, dateTimeStyle: DateTimeStyle): String = cleanStringDate(
        getFormatter(
            getDateFormat(dateTime, dateTimeStyle),
            dateTimeStyle.userTimezone
        ).format(dateTime)
    )

    fun formatDate(date: LocalDate, dateTimeStyle: DateTimeStyle): String = cleanStringDate(
        getFormatter(getDateFormat(date, dateTimeStyle), dateTimeStyle.userTimezone)
            .format(date)
    )

    /**
     * Uses the caller's pattern as given and skips any zone shift, but still strips periods.
     */
    fun formatDate(dateTime: ZonedDateTime, pattern: String): String = cleanStringDate(
        DateTimeFormatter.ofPattern(pattern).format(dateTime)
    )

    private fun getDateFormat(dateTime: ZonedDateTime, dateTimeStyle: DateTimeStyle): String =
        getDateFormat(dateTime.year, dateTimeStyle)

    private fun getDateFormat(dateTime: LocalDate, dateTimeStyle: DateTimeStyle): String =
        getDateFormat(dateTime.year, dateTimeStyle)

    private fun getDateFormat(year: Int, dateTimeStyle: DateTimeStyle): String {
        // The year comes from the value before any zone shift. With hideCurrentYear on, a date in
        // this year gives "Tue, Mar 5"; any other year gets the year appended after a non-breaking
        // space.
        return if (year == Year.now().value && dateTimeStyle.hideCurrentYear) {
            "EEE, MMM\u00A0d"
        } else {
            "EEE, MMM\u00A0d\u00A0yyyy"
        }
    }

    /**
     * Joins the time and the zone name with a non-breaking space, giving for example 17:30 PST in
     * 24-hour mode or 5:30 PM PST otherwise. The result is uppercased after the dots are removed.
     */
    fun formatTime(dateTime: ZonedDateTime, dateTimeStyle: DateTimeStyle): String =
        cleanStringTime(
            "${getFormatter(timeFormatPattern(), dateTimeStyle.userTimezone).format(dateTime)}\u00A0${
                getFormatter("z", dateTimeStyle.userTimezone).format(
                    dateTime
                )
            }"
        ).uppercase()

    /**
     * With userTimezone on, the formatter converts the value to the device's default zone before
     * printing; otherwise the value's own zone is used.
     */
    private fun getFormatter(patternFormat: String, userTimezone: Boolean): DateTimeFormatter =
        DateTimeFormatter.ofPattern(patternFormat).run {
            if (userTimezone) {
                withZone(ZoneId.systemDefault())
            } else {
                this
            }
        }

    private fun timeFormatPattern() = if (config.is24HsFormatEnabled()) "HH:mm" else "h:mm a"

    private fun cleanStringDate(value: String) = value.replace(".", "")

    private fun cleanStringTime(value: String) = value.replace(". ", "").replace(".", "")
}
