/*
 * Checks parseIso8601 and toIso8601 on one instant written three ways, the ParseException for text
 * that is not a date, and Calendar.toLocalDateTime in the calendar's own zone.
 */
package com.callevik.android.language.core.time

import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class Iso8601Test {

    @Test
    fun `reads the API's date-times and writes them back in UTC`() {
        val instant = Date(1714588200000L) // 2024-05-01T18:30:00Z
        assertEquals(instant, parseIso8601("2024-05-01T18:30:00Z"))
        assertEquals(instant, parseIso8601("2024-05-01T20:30:00+02:00"))
        // Text with no offset is read as UTC, since it gives the same instant as the Z form.
        assertEquals(instant, parseIso8601("2024-05-01T18:30:00"))
        // Output is always in UTC, with a Z suffix.
        assertEquals("2024-05-01T18:30:00Z", instant.toIso8601())
    }

    @Test(expected = ParseException::class)
    fun `rejects what is no date-time`() {
        parseIso8601("tomorrow")
    }

    @Test
    fun `a calendar's local date-time is the one of its own zone`() {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("America/New_York"))
        calendar.time = Date(1714588200000L)
        // 18:30Z in New York under its -04:00 offset is 14:30 local time.
        assertEquals("2024-05-01T14:30", calendar.toLocalDateTime().toString())
    }
}
