package com.callevik.android.language.core.time

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/** A range from a start and an end date and time, both read in [timezone]. */
fun zonedDateTimeRange(
    startDate: LocalDate,
    startTime: LocalTime?,
    endDate: LocalDate,
    endTime: LocalTime?,
    timezone: ZoneId,
): ZonedDateTimeRange = ZonedDateTimeRange(
    start = LocalDateOrDateTime(startDate, startTime),
    end = LocalDateOrDateTime(endDate, endTime),
    timezone = timezone,
)
