package com.callevik.android.language.core.time

import java.time.DateTimeException
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField

/**
 * A date, a time, both, or both in a zone, as the API sends them; [Invalid] when there is none
 * (hidden, missing or unreadable).
 */
sealed class DateAndTime {

    data object Invalid : DateAndTime()

    sealed class Valid : DateAndTime(), Comparable<Valid> {
        abstract val hasDate: Boolean
        abstract val hasTime: Boolean
        open val hasTimezone: Boolean get() = false

        /**
         * This value in its own zone (the device's zone when it has none); a missing date is
         * today, a missing time the start of the day.
         */
        internal abstract fun toZonedDateTime(zone: ZoneId = ZoneId.systemDefault()): ZonedDateTime

        /** The ISO form of this value, e.g. `2024-05-01T19:30:00-04:00` or `2024-05-01`. */
        abstract val isoValue: String

        val millis: Long get() = toZonedDateTime().toInstant().toEpochMilli()

        /** A date without a time is past only once its day is over. */
        val isInPast: Boolean
            get() = if (hasTime) {
                millis < System.currentTimeMillis()
            } else {
                toZonedDateTime().toLocalDate().isBefore(LocalDate.now(toZonedDateTime().zone))
            }

        override fun compareTo(other: Valid): Int = millis.compareTo(other.millis)

        infix fun isADifferentDayThan(other: Valid): Boolean =
            toZonedDateTime().toLocalDate() != other.toZonedDateTime().toLocalDate()

        fun get(field: ChronoField): Int = toZonedDateTime().get(field)

        fun format(formatter: DateTimeFormatter): String = toZonedDateTime().format(formatter)

        fun format(formatter: DateTimeFormatter, zone: ZoneId): String =
            toZonedDateTime().withZoneSameInstant(zone).format(formatter)

        data class DateOnly(val date: LocalDate) : Valid() {
            override val hasDate get() = true
            override val hasTime get() = false
            override val isoValue: String get() = date.format(DateTimeFormatter.ISO_LOCAL_DATE)
            override fun toZonedDateTime(zone: ZoneId): ZonedDateTime = date.atStartOfDay(zone)
            fun atTime(time: LocalTime) = WithTime(date, time)
            fun atZone(zoneId: ZoneId) = WithTimeZone(this, zoneId)
        }

        data class TimeOnly(val time: LocalTime) : Valid() {
            override val hasDate get() = false
            override val hasTime get() = true
            override val isoValue: String get() = time.format(DateTimeFormatter.ISO_LOCAL_TIME)
            override fun toZonedDateTime(zone: ZoneId): ZonedDateTime =
                LocalDate.now(zone).atTime(time).atZone(zone)
            fun atZone(zoneId: ZoneId) = WithTimeZone(this, zoneId)
        }

        data class WithTime(val date: LocalDate, val time: LocalTime) : Valid() {
            override val hasDate get() = true
            override val hasTime get() = true
            override val isoValue: String
                get() = date.atTime(time).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            override fun toZonedDateTime(zone: ZoneId): ZonedDateTime = date.atTime(time).atZone(zone)
            fun atZone(zoneId: ZoneId) = WithTimeZone(this, zoneId)
        }

        /** [combined] (a date, a time or both) read in [zoneId]. */
        data class WithTimeZone(val combined: Valid, val zoneId: ZoneId) : Valid() {
            override val hasDate get() = combined.hasDate
            override val hasTime get() = combined.hasTime
            override val hasTimezone get() = true
            override val isoValue: String
                get() = when (combined) {
                    is DateOnly -> combined.isoValue
                    is TimeOnly -> combined.isoValue
                    else -> toZonedDateTime().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                }
            override fun toZonedDateTime(zone: ZoneId): ZonedDateTime = combined.toZonedDateTime(zoneId)
        }
    }

    companion object {
        /**
         * Reads an ISO value: a zoned or offset date-time, a local date-time, a date or a time.
         * Null, blank or unreadable text gives [Invalid].
         */
        operator fun invoke(iso: String?): DateAndTime {
            if (iso.isNullOrBlank()) return Invalid
            return parseOrNull { ZonedDateTime.parse(iso) }?.let {
                Valid.WithTime(it.toLocalDate(), it.toLocalTime()).atZone(it.zone)
            } ?: parseOrNull { LocalDateTime.parse(iso) }?.let {
                Valid.WithTime(it.toLocalDate(), it.toLocalTime())
            } ?: parseOrNull { LocalDate.parse(iso) }?.let {
                Valid.DateOnly(it)
            } ?: parseOrNull { LocalTime.parse(iso) }?.let {
                Valid.TimeOnly(it)
            } ?: Invalid
        }

        /**
         * Builds a value from an ISO date (`2024-05-01`), an ISO time (`19:30`) and a zone id, each
         * optional; neither date nor time, or an unreadable part, gives [Invalid].
         */
        operator fun invoke(date: String?, time: String?, zone: String?): DateAndTime {
            val localDate = date?.takeIf { it.isNotBlank() }?.let { parseOrNull { LocalDate.parse(it) } ?: return Invalid }
            val localTime = time?.takeIf { it.isNotBlank() }?.let { parseOrNull { LocalTime.parse(it) } ?: return Invalid }
            val valid = when {
                localDate != null && localTime != null -> Valid.WithTime(localDate, localTime)
                localDate != null -> Valid.DateOnly(localDate)
                localTime != null -> Valid.TimeOnly(localTime)
                else -> return Invalid
            }
            val zoneId = zone?.takeIf { it.isNotBlank() }
                ?.let { parseOrNull { ZoneIdCompat.of(it) } }
                ?: return valid
            return Valid.WithTimeZone(valid, zoneId)
        }

        private inline fun <T> parseOrNull(block: () -> T): T? = try {
            block()
        } catch (e: DateTimeException) {
            null
        }
    }
}
