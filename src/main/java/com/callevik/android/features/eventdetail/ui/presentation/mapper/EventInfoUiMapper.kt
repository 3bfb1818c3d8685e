/*
 * Maps domain event data to UI models for the event detail screen. toEventInfoState builds the
 * info section from a single session, its venue and its schedule, relying on toUiCategory and
 * Venue.Info.toUiModel. The remaining helpers format short dates and pick a 12-hour or 24-hour
 * time pattern from a locale's short time style.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.ui.presentation.DateInfo
import com.callevik.android.features.eventdetail.ui.presentation.EventInfoState
import com.callevik.android.features.eventdetail.ui.presentation.EventInfoUI
import com.callevik.android.features.eventdetail.ui.presentation.Venue
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.language.core.orElse
import com.callevik.android.language.core.time.DateTimeRange
import com.callevik.android.language.core.time.HasStart
import com.callevik.android.language.core.time.formatLongDate
import com.callevik.android.language.core.time.formatTime

import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.util.Locale

/**
 * A category or subcategory with this value is left out of the displayed category text.
 */
private const val EXCLUDED_CATEGORY = "Other"
private const val EXCLUDED_SUBCATEGORY = "Other"

internal fun EventSessions.Single.toEventInfoState(
    info: EventInfo,
    venue: com.callevik.android.features.eventdetail.domain.model.Venue,
    schedule: DateTimeRange,
    effect: (() -> EventDetailEffects) -> Unit,
): EventInfoState {
    // A schedule that is not HasStart, or whose start is null, yields DateInfo.NoDate.
    val dateInfo = (schedule as? HasStart)?.start
        ?.let {
            DateInfo.DateTime(
                date = it.formatLongDate {
                    showWeekday = true
                    onUserTimezone = info.online
                },
                startTime = it.formatTime {
                    onUserTimezone = info.online
                },
            )
        }
        .orElse { DateInfo.NoDate }

    val duration = info.duration

    // The online check comes first, so an online event shows the online venue even when venue
    // details exist. Clicking it emits an effect carrying the title and digitalUrl.
    val venueInfo = when {
        info.online -> Venue.Online(
            onClick = {
                effect {
                    EventDetailEffects.OnOnlineEventClicked(
                        evenTitle = info.title,
                        action = digitalUrl,
                    )
                }
            },
        )

        // This check smart-casts venue to Info for the else branch.
        venue !is com.callevik.android.features.eventdetail.domain.model.Venue.Info -> Venue.NoVenue
        else -> venue.toUiModel()
    }

    return EventInfoState.Content(
        info = EventInfoUI(
            datePrint = dateInfo,
            duration = duration,
            venue = venueInfo,
            refundPolicy = ticketing.refundPolicy,
            ageRestriction = info.ageRestriction,
            category = info.toUiCategory(),
        ),
    )
}

/**
 * Example: Music/Jazz gives "Music · Jazz", Music/Other gives "Music", and Other/Jazz or
 * empty/Jazz gives "Jazz".
 */
internal fun EventInfo.toUiCategory(): String =
    category.takeIf { it.isNotEmpty() && it != EXCLUDED_CATEGORY }
        ?.plus(
            subcategory.takeIf { it.isNotEmpty() && it != EXCLUDED_SUBCATEGORY }
                ?.let { " · $it" } ?: "",
        )
        ?: subcategory

internal fun com.callevik.android.features.eventdetail.domain.model.Venue.Info.toUiModel(): Venue.Onsite =
    Venue.Onsite(
        name = name,
        address = multilineDisplayAddress,
    )

internal fun DateTimeRange.toUiModelShort(online: Boolean): DateInfo =
    if (this == DateTimeRange.Invalid) {
        DateInfo.NoDate
    } else {
        DateInfo.DateTime(
            date = formatShortDate {
                onUserTimezone = online
            },
            startTime = formatTime {
                onUserTimezone = online
            },
        )
    }

internal fun Locale.is24hFormat(): Boolean {
    // Passing a null date style returns the locale's time-only short pattern. An uppercase H marks
    // a 0-23 hour, so "HH:mm" counts as 24-hour and "h:mm a" does not.
    val timePattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(null, FormatStyle.SHORT, IsoChronology.INSTANCE, this)
    return timePattern.contains("H")
}

internal fun Locale.getTimePattern(): String {
    return if (is24hFormat()) "H:mm" else "h:mm a"
}
