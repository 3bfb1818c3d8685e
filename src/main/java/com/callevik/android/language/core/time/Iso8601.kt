package com.callevik.android.language.core.time

import java.text.ParseException
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date

private val ISO_8601_UTC: DateTimeFormatter =
    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC)

/**
 * The instant as the API writes it: UTC, to the second, e.g. "2024-05-01T18:30:00Z".
 */
fun Date.toIso8601(): String = ISO_8601_UTC.format(toInstant())

/**
 * Reads an ISO 8601 date-time: with "Z" or an offset, or without one (then taken as UTC).
 * Throws ParseException when the text is none of these.
 */
@Throws(ParseException::class)
fun parseIso8601(text: String): Date {
    val instant: Instant = try {
        OffsetDateTime.parse(text).toInstant()
    } catch (e: DateTimeParseException) {
        try {
            LocalDateTime.parse(text).toInstant(ZoneOffset.UTC)
        } catch (e2: DateTimeParseException) {
            throw ParseException("Not an ISO 8601 date-time: $text", e2.errorIndex)
        }
    }
    return Date.from(instant)
}

/**
 * The wall-clock date and time of this calendar in its own time zone.
 */
fun Calendar.toLocalDateTime(): LocalDateTime =
    LocalDateTime.ofInstant(toInstant(), timeZone.toZoneId())
