/*
 * Checks how DateAndTime reads text: full ISO date-times with an offset, date only, time only, and
 * Invalid for anything else or null. It also checks time and long-date formatting in the value's
 * own zone for two locales, and which kind of DateTimeRange two values give.
 */
package com.callevik.android.language.core.time

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale

class DateAndTimeTest {

    @Test
    fun `reads ISO text and gives it back`() {
        // Text with an offset yields WithTimeZone.
        val zoned = DateAndTime("2024-05-01T19:30:00-04:00")
        assertTrue(zoned is DateAndTime.Valid.WithTimeZone)
        zoned as DateAndTime.Valid
        // The text comes back unchanged through isoValue.
        assertEquals("2024-05-01T19:30:00-04:00", zoned.isoValue)
        // millis is the epoch millisecond of that same instant, offset included.
        assertEquals(ZonedDateTime.parse("2024-05-01T19:30:00-04:00").toInstant().toEpochMilli(), zoned.millis)
        assertTrue(DateAndTime("2024-05-01") is DateAndTime.Valid.DateOnly)
        assertTrue(DateAndTime("19:30") is DateAndTime.Valid.TimeOnly)
        // Null, text that is not ISO, and a null date with a null time plus a zone all give the
        // single Invalid value.
        assertEquals(DateAndTime.Invalid, DateAndTime(null))
        assertEquals(DateAndTime.Invalid, DateAndTime("tomorrow"))
        assertEquals(DateAndTime.Invalid, DateAndTime(null, null, "UTC"))
    }

    @Test
    fun `formats date and time in the value's zone and builds ranges`() {
        // A local date and time made zoned with atZone, so formatting uses the New York zone.
        val start = DateAndTime.Valid.WithTime(LocalDate.of(2024, 5, 1), LocalTime.of(19, 0))
            .atZone(ZoneId.of("America/New_York"))
        // With abbreviatedOclock on, a time on the hour drops its minutes: 19:00 becomes "7 PM".
        assertEquals("7 PM", start.formatTime { locale = Locale.US; abbreviatedOclock = true })
        assertEquals("Wed, May 1", start.formatLongDate { locale = Locale.US; showWeekday = true })
        // The same date in the Chinese locale puts the weekday after the date.
        assertEquals("5月1日 周三", start.formatLongDate { locale = Locale.CHINA; showWeekday = true })
        val end = DateAndTime("2024-05-01T21:30:00-04:00")
        val range = DateTimeRange(start, end)
        // A zoned start with a zoned end gives a Range; with an Invalid end, it gives StartOnly.
        assertTrue(range is DateTimeRange.Range)
        assertTrue(DateTimeRange(start, DateAndTime.Invalid) is DateTimeRange.StartOnly)
        // A date-only end with a zoned start gives Invalid.
        assertTrue(DateTimeRange(start, DateAndTime("2024-05-02")) is DateTimeRange.Invalid)
    }
}
