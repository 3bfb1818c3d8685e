/*
 * Builds one-line event labels such as "Mon, Mar 3 ‐ Wed, Mar 5 • 10:00 AM PST" from a range whose
 * ends may be dates or date-times. Each end is formatted by EBDateTimeFormatter with a style
 * chosen by whether the event is online.
 */
package com.callevik.android.ui.time

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.time.ZonedDateTimeRange

import java.time.LocalDate
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

class EventDateTimeFormatter(
    private val ebDateTimeFormatter: EBDateTimeFormatter
) {

    /**
     * Dispatches on the Either side so that date-only and zoned values each reach the matching
     * EBDateTimeFormatter overload.
     */
    private fun formatDate(
        eitherDate: Either<LocalDate, ZonedDateTime>,
        dateTimeStyle: DateTimeStyle
    ) = when (eitherDate) {
        is Either.Left -> ebDateTimeFormatter.formatDate(
            date = eitherDate.value,
            dateTimeStyle = dateTimeStyle
        )

        is Either.Right -> ebDateTimeFormatter.formatDate(
            dateTime = eitherDate.value,
            dateTimeStyle = dateTimeStyle
        )
    }

    // Date-only values carry no time to show
    private fun formatTime(
        eitherDate: Either<LocalDate, ZonedDateTime>,
        dateTimeStyle: DateTimeStyle
    ) = when (eitherDate) {
        is Either.Left -> null
        is Either.Right -> ebDateTimeFormatter.formatTime(
            dateTime = eitherDate.value,
            dateTimeStyle = dateTimeStyle
        )
    }

    fun formatEventDate(
        range: ZonedDateTimeRange,
        hideStartTime: Boolean,
        isOnline: Boolean
    ): String {
        val context = getTimeStyle(isOnline)
        val dateStart = formatDate(
            range.startZonedDateTime,
            context
        )
        val dateEnd = range.endZonedDateTime?.let { endDate ->
            formatDate(endDate, context)
        }
        val timeStart = formatTime(
            range.startZonedDateTime,
            context
        )

        return buildString {
            append(dateStart)
            // The end date appears only when the range lasts more than a day and actually has an
            // end.
            if (range.isMultiDayEvent() && dateEnd != null) {
                append(" ‐ $dateEnd")
            }
            // The time is appended only for a zoned start, and only when the caller doesn't hide
            // it.
            if (timeStart != null && !hideStartTime) {
                append(" • $timeStart")
            }
        }
    }

    /**
     * Online events use the device's zone; in-person events keep the event's own zone.
     */
    private fun getTimeStyle(isOnline: Boolean): DateTimeStyle =
        if (isOnline) {
            DateTimeStyle.LOCALIZED_EXPLICIT
        } else {
            DateTimeStyle.REMOTE_EXPLICIT
        }
}

/**
 * Only a span of more than 86,400 seconds counts as multi-day, so an exactly 24-hour range does
 * not; a null duration gives false.
 */
internal fun ZonedDateTimeRange.isMultiDayEvent() = duration?.let {
    it.seconds > TimeUnit.DAYS.toSeconds(1)
} ?: false
