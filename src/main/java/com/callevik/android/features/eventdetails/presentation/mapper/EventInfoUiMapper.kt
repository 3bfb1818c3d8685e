/*
 * Maps a single-session event's domain data into the event-info screen state and formats a zoned
 * date-time range into display strings for date and time. The receiver supplies the refund policy,
 * info supplies the online flag and age restriction, venue supplies the location, and schedule
 * supplies the date range. For online events, times are shown in the device zone. A zone
 * abbreviation is added only for onsite events whose zone differs from the device's. The locale's
 * short time pattern decides between 12-hour and 24-hour output.
 */
package com.callevik.android.features.eventdetails.presentation.mapper

import com.callevik.android.features.eventdetails.domain.model.EventInfo
import com.callevik.android.features.eventdetails.domain.model.EventSessions
import com.callevik.android.features.eventdetails.domain.model.Schedule
import com.callevik.android.features.eventdetails.domain.model.Venue
import com.callevik.android.features.eventdetails.presentation.DateInfo
import com.callevik.android.features.eventdetails.presentation.EventInfoState
import com.callevik.android.features.eventdetails.presentation.EventInfoUI
import com.callevik.android.language.core.time.ZonedDateTimeRange

import java.time.ZoneId
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.util.Locale

fun EventSessions.Single.toEventInfoState(
    info: EventInfo,
    venue: Venue,
    schedule: Schedule
): EventInfoState {
    return EventInfoState.Content(
        EventInfoUI(
            date = if (schedule.hideStartDate) {
                DateInfo.NoDate
            } else {
                schedule.schedule.toUiModel(info.online)
            },
            location = when {
                // Online takes precedence, so an online event that also has Venue.Info still shows
                // Online.
                info.online -> com.callevik.android.features.eventdetails.presentation.Venue.Online
                venue is Venue.Info -> venue.toUiModel()
                else -> com.callevik.android.features.eventdetails.presentation.Venue.NoVenue
            },
            refundPolicy = ticketing.refundPolicy,
            ageRestriction = info.ageRestriction
        )
    )
}

fun Venue.Info.toUiModel() = com.callevik.android.features.eventdetails.presentation.Venue.Onsite(
    name = name,
    address = multilineDisplayAddress
)

/**
 * A null range gives NoDate; otherwise both strings are built, though the time string can be
 * empty.
 */
fun ZonedDateTimeRange?.toUiModel(online: Boolean): DateInfo {
    return if (this != null) {
        DateInfo.DateTime(
            date = formatDate(),
            time = formatTime(online)
        )
    } else {
        DateInfo.NoDate
    }
}

private fun ZonedDateTimeRange.formatDate(): String {
    // One full date is shown when there is no end or the end is on the same day; otherwise a short
    // start date and a short end date are joined by " - ", and only the end carries the year.
    return if (end == null || start.date == end?.date) {
        val formatter = DateTimeFormatter.ofPattern("EEEE, MMMM dd, yyyy")
        start.date.format(formatter)
    } else {
        val formatter = DateTimeFormatter.ofPattern("EEE, MMM dd")
        start.date.format(formatter) + end?.date?.format(DateTimeFormatter.ofPattern(" - EEE, MMM dd, yyyy"))
    }
}

private fun ZonedDateTimeRange.formatTime(online: Boolean): String {
    // Online events are shown in the device's time zone
    val startTime = startZonedDateTime.getOrNull()?.let {
        if (online) it.withZoneSameInstant(ZoneId.systemDefault()) else it
    }
    val endTime = endZonedDateTime?.getOrNull()?.let {
        if (online) it.withZoneSameInstant(ZoneId.systemDefault()) else it
    }
    // Online times were already moved to the device zone, so only onsite times in a foreign zone
    // need the suffix.
    val shouldShowTimeZone = !online && timeZone != ZoneId.systemDefault()
    return when {
        // A missing start yields an empty string; a missing or equal end collapses to a single
        // time, and the zone suffix follows only the last time shown.
        startTime == null || endTime == null || startTime == endTime -> startTime?.format(
            DateTimeFormatter.ofPattern(
                Locale.getDefault().getTimePattern() + " z".takeIf { shouldShowTimeZone }.orEmpty()
            )
        ).orEmpty()

        else -> {
            "${
                startTime.format(
                    DateTimeFormatter.ofPattern(Locale.getDefault().getTimePattern())
                )
            } - ${
                endTime.format(
                    DateTimeFormatter.ofPattern(Locale.getDefault().getTimePattern() + " z".takeIf { shouldShowTimeZone }.orEmpty())
                )
            }"
        }
    }
}

fun Locale.is24hFormat(): Boolean {
    val pattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(
        null,
        FormatStyle.SHORT,
        IsoChronology.INSTANCE,
        this
    )
    // Any uppercase H, the 0-23 hour field, in the locale's short time pattern counts as 24-hour.
    return pattern.contains("H")
}

/**
 * For example, 9:05 renders as "9:05" with the 24-hour pattern and as "9:05 AM" with the 12-hour
 * pattern.
 */
fun Locale.getTimePattern(): String = if (is24hFormat()) "H:mm" else "h:mm a"
