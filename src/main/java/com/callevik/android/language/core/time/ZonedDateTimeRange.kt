package com.callevik.android.language.core.time

import com.callevik.android.language.core.Either
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * An event's start and optional end, both read in [timezone]. A side without a time is a plain
 * date ([Either.Left]); a side with a time is a zoned date-time ([Either.Right]).
 */
data class ZonedDateTimeRange(
    val start: LocalDateOrDateTime,
    val end: LocalDateOrDateTime?,
    val timezone: ZoneId,
) {
    val startZonedDateTime: Either<LocalDate, ZonedDateTime> get() = start.toEither()

    val endZonedDateTime: Either<LocalDate, ZonedDateTime>? get() = end?.toEither()

    /** Start to end, a side without a time counting from the start of its day; null with no end. */
    val duration: Duration?
        get() = end?.let { Duration.between(start.atZone(), it.atZone()) }

    private fun LocalDateOrDateTime.atZone(): ZonedDateTime =
        time?.let { date.atTime(it).atZone(timezone) } ?: date.atStartOfDay(timezone)

    private fun LocalDateOrDateTime.toEither(): Either<LocalDate, ZonedDateTime> =
        if (time == null) Either.Left(date) else Either.Right(atZone())
}
