/*
 * Builds EventSessions from a sessions response. A page whose pagination reports a single element
 * becomes one Single session; anything else becomes Repeating, with every session mapped and the
 * next page carried along.
 */
package com.callevik.android.features.eventdetails.data.dto.mapper

import com.callevik.android.features.eventdetails.data.dto.EventSessionsResponse
import com.callevik.android.features.eventdetails.domain.model.EventSessions
import com.callevik.android.features.eventdetails.domain.model.Schedule
import com.callevik.android.features.eventdetails.presentation.mapper.getEventSignal
import com.callevik.legacy.models.destination.DestinationEvent

internal fun EventSessionsResponse.toEventSessions(seriesId: String): EventSessions = when {
    // Only the first session is mapped here, and the pagination flag makes this choice rather than
    // the size of the sessions list.
    pagination.hasOnlyAnElement -> sessions
        .first()
        .toEventSession()

    else -> EventSessions.Repeating(
        seriesId = seriesId,
        repeats = sessions.map { it.toEventSession() },
        nextPage = pagination.nextPage,
    )
}

internal fun DestinationEvent.toEventSession(): EventSessions.Single {
    // Ticketing is computed once, so the open discount is derived from the same status and pricing
    // that are stored in the session.
    val ticketing = toTicketing()
    return EventSessions.Single(
        eventId = seriesId ?: "",
        ticketing = ticketing,
        schedule = toSchedule(),
        availableTickets = urgencySignals.toDomain(),
        eventSignal = getEventSignal(),
        openDiscount = toOpenDiscount(ticketing),
    )
}

internal fun DestinationEvent.toSchedule() = Schedule(
    startDateAndTime = zonedDateTimeRange,
    startDateVisibility = hideStartDate,
)
