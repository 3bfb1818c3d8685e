/*
 * Turns domain event data into display models for the event detail screen. A single-session event,
 * with its info, venue and schedule, becomes an EventInfoState.Content carrying date text,
 * duration, location, refund policy and age restriction. Date and time strings come from private
 * formatters over ZonedDateTimeRange, in a long and a short variant. Online events convert times
 * to the device zone, while onsite events keep the event's zone and may append the zone name.
 * Click handlers pass the effect callback a lambda that builds the EventDetailEffects, not a
 * ready-made effect value.
 */
package com.callevik.android.features.eventdetail.presentation.mapper

import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.Schedule
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.presentation.DateInfo
import com.callevik.android.features.eventdetail.presentation.EventInfoState
import com.callevik.android.features.eventdetail.presentation.EventInfoUI
import com.callevik.android.features.eventdetail.presentation.Venue as Location
import com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailEffects
import com.callevik.android.language.core.time.ZonedDateTimeRange

import java.time.ZoneId
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.util.Locale

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * toUiCategory treats a category or subcategory equal to this value as absent, the same as an
 * empty one.
 */
private const val EXCLUDED_CATEGORY = "Other"
private const val EXCLUDED_SUBCATEGORY = "Other"

internal fun EventSessions.Single.toEventInfoState(
    info: EventInfo,
    venue: Venue,
    schedule: Schedule,
    effect: (() -> EventDetailEffects) -> Unit,
): EventInfoState {
    // hideStartDate wins over any schedule, so the result is NoDate even when a range exists.
    val dateInfo = if (schedule.hideStartDate) DateInfo.NoDate else schedule.schedule.toUiModel(online = info.online)
    // The raw duration is taken as milliseconds, so 5_400_000 becomes 1h 30m.
    val durationUi = info.duration.toDuration(DurationUnit.MILLISECONDS)

    // The online flag is checked before the venue, so an online event shows Online even if it has
    // venue info.
    val location = if (info.online) {
        Location.Online(
            onOnlineEventClicked = {
                effect {
                    // digitalUrl and the title are read when the click happens, not when this
                    // state is built.
                    EventDetailEffects.OnOnlineEventClicked(info.title, digitalUrl)
                }
            },
        )
    } else {
        when {
            // Any venue that is not Venue.Info falls back to NoVenue.
            venue is Venue.Info -> venue.toUiModel()
            else -> Location.NoVenue
        }
    }

    val eventInfoUI = EventInfoUI(
        dateInfo = dateInfo,
        duration = durationUi,
        location = location,
        refundPolicy = ticketing.refundPolicy,
        ageRestriction = info.ageRestriction,
    )

    return EventInfoState.Content(eventInfoUI = eventInfoUI)
}

internal fun EventInfo.toUiCategory(): String {
    // For example, "Music" and "Jazz" give "Music · Jazz", "Music" and "Other" give "Music", and
    // "Other" and "Jazz" give "Jazz".
    val category = category.takeIf { it.isNotEmpty() && it != EXCLUDED_CATEGORY }
    val subcategory = subcategory.takeIf { it.isNotEmpty() && it != EXCLUDED_SUBCATEGORY }
    // The fallback returns the unfiltered this.subcategory, so if the category is dropped the
    // result can still be "Other" or empty.
    return category?.let {
        "$it${subcategory?.let { sub -> " \u00b7 $sub" }.orEmpty()}"
    } ?: this.subcategory
}

/**
 * Uses the multiline address; the LocationMapper overload of toUiModel uses fullDisplayString
 * instead.
 */
internal fun Venue.Info.toUiModel(): Location.Onsite =
    Location.Onsite(
        locationName = name,
        addressText = multilineDisplayAddress,
    )

/**
 * A null range gives NoDate. The long variant pads day numbers to two digits and includes the
 * year.
 */
internal fun ZonedDateTimeRange?.toUiModel(online: Boolean): DateInfo {
    return if (this != null) {
        DateInfo.DateTime(
            date = formatDate(),
            time = formatTime(online),
        )
    } else {
        DateInfo.NoDate
    }
}

/**
 * The short variant drops the zero padding and never shows a year.
 */
internal fun ZonedDateTimeRange?.toUiModelShort(online: Boolean): DateInfo {
    return if (this != null) {
        DateInfo.DateTime(
            date = formatDateShort(),
            time = formatTimeShort(online),
        )
    } else {
        DateInfo.NoDate
    }
}

private fun ZonedDateTimeRange.formatDate(): String {
    // The two-date form is used only when an end exists and falls on a different calendar date,
    // and the year is printed once, after the end date.
    if (end != null && start.date != end?.date) {
        val startDateFormatter = DateTimeFormatter.ofPattern("EEE, MMM dd")
        val start = start.date.format(startDateFormatter)
        val end = end?.date?.format(DateTimeFormatter.ofPattern(" - EEE, MMM dd, yyyy"))

        return "$start$end"
    }
    // A same-day range or one with no end shows full weekday and month names.
    return start.date.format(DateTimeFormatter.ofPattern("EEEE, MMMM dd, yyyy"))
}

private fun ZonedDateTimeRange.formatDateShort(): String {
    if (end != null && start.date != end?.date) {
        val startDateFormatter = DateTimeFormatter.ofPattern("EEE, MMM d")
        val start = start.date.format(startDateFormatter)
        val end = end?.date?.format(DateTimeFormatter.ofPattern(" - EEE, MMM d"))

        return "$start$end"
    }
    return start.date.format(DateTimeFormatter.ofPattern("EEEE, MMMM d"))
}

private fun ZonedDateTimeRange.formatTime(online: Boolean): String {
    // A null start gives an empty time string, whatever the end is.
    val startTimeZone = startZonedDateTime.getOrNull()
        ?.let { if (online) it.withZoneSameInstant(ZoneId.systemDefault()) else it }

    val endTimeZone = endZonedDateTime?.getOrNull()
        ?.let { if (online) it.withZoneSameInstant(ZoneId.systemDefault()) else it }

    // Onsite events show the zone name when it differs from the device's zone
    val displayTimezone = !online && timeZone != ZoneId.systemDefault()

    // A range is shown only when both ends exist and differ; a zero-length range prints the single
    // time. The zone name is added only after the end time.
    return if (startTimeZone != null && endTimeZone != null && startTimeZone != endTimeZone) {
        // timePattern gives "H:mm" or "h:mm a", depending on is24hFormat.
        val startFormatter = DateTimeFormatter.ofPattern(Locale.getDefault().timePattern)
        val start = startTimeZone.format(startFormatter)
        val endFormatter = DateTimeFormatter.ofPattern(
            " - ${Locale.getDefault().timePattern}" + if (displayTimezone) " z" else "",
        )
        val end = endTimeZone.format(endFormatter)

        "$start$end"
    } else if (startTimeZone != null) {
        val singleEventFormatter = DateTimeFormatter.ofPattern(
            Locale.getDefault().timePattern + if (displayTimezone) " z" else "",
        )
        startTimeZone.format(singleEventFormatter)
    } else {
        ""
    }
}

private fun ZonedDateTimeRange.formatTimeShort(online: Boolean): String {
    val startTimeZone = startZonedDateTime.getOrNull()
        ?.let { if (online) it.withZoneSameInstant(ZoneId.systemDefault()) else it }

    val endTimeZone = endZonedDateTime?.getOrNull()
        ?.let { if (online) it.withZoneSameInstant(ZoneId.systemDefault()) else it }

    // Onsite events show the zone name when it differs from the device's zone
    val displayTimezone = !online && timeZone != ZoneId.systemDefault()

    return if (startTimeZone != null && endTimeZone != null && startTimeZone != endTimeZone) {
        // In 12-hour locales the start drops its AM/PM marker when both times share it, e.g. "7:00 -
        // 9:30 PM"; otherwise the start uses the locale's full time pattern.
        val startPattern = if (!Locale.getDefault().is24hFormat() && startTimeZone.hour / 12 == endTimeZone.hour / 12) {
            "h:mm"
        } else {
            Locale.getDefault().timePattern
        }
        val startFormatter = DateTimeFormatter.ofPattern(startPattern, Locale.getDefault())
        val start = startTimeZone.format(startFormatter)
        val endFormatter = DateTimeFormatter.ofPattern(
            " - ${Locale.getDefault().timePattern}" + if (displayTimezone) " z" else "",
        )
        val end = endTimeZone.format(endFormatter)

        "$start$end"
    } else if (startTimeZone != null) {
        val singleEventFormatter = DateTimeFormatter.ofPattern(
            Locale.getDefault().timePattern + if (displayTimezone) " z" else "",
        )
        startTimeZone.format(singleEventFormatter)
    } else {
        ""
    }
}

fun Locale.is24hFormat(): Boolean {
    // With a null date style this asks only for the locale's short time pattern.
    val shortAndroidPattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(
        null,
        FormatStyle.SHORT,
        IsoChronology.INSTANCE,
        this,
    )
    // An uppercase H marks a 0–23 hour field: "h:mm a" gives false and "HH:mm" gives true.
    return shortAndroidPattern.contains("H")
}

/**
 * This is recomputed on each read, and both patterns print the hour without padding.
 */
val Locale.timePattern: String
    get() = if (is24hFormat()) "H:mm" else "h:mm a"
