/*
 * Maps a sessions response and its destination events into EventSessions. When pagination reports
 * a single element, the result is a Single built from the first item. Otherwise every item is
 * mapped in order and wrapped in Repeating. Each item's mapping follows the same steps as the
 * legacy session mapper.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.data.dto.DestinationEventResponse
import com.callevik.android.features.eventdetail.data.dto.EventSessionsResponse
import com.callevik.android.features.eventdetail.data.dto.UrgencySignalsDto
import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.Schedule
import com.callevik.android.features.eventdetail.presentation.mapper.getEventSignal

/**
 * Maps from [EventSessionsResponse] to [EventSessions]
 */
fun EventSessionsResponse.toEventSessions(seriesId: String): EventSessions =
    if (pagination.hasOnlyAnElement) {
        // Requires sessions to hold at least one item whenever hasOnlyAnElement is true, since
        // first() throws on an empty list. This Single takes its id from the item's seriesId, not
        // from the seriesId argument.
        sessions.first().toEventSession()
    } else {
        // Only this branch uses the seriesId argument, and it carries pagination.nextPage into
        // nextSessionsPage.
        EventSessions.Repeating(
            id = seriesId,
            sessions = sessions.map { it.toEventSession() },
            nextSessionsPage = pagination.nextPage,
        )
    }

/**
 * Maps from [DestinationEventResponse] to [EventSessions]
 */
fun DestinationEventResponse.toEventSession(): EventSessions.Single {
    // Computed once and reused both as the session's ticketing and as the input to toDiscount.
    val ticketing = toTicketing()
    // A missing seriesId or digitalContentURL becomes an empty string. Missing urgency signals
    // become a default-constructed UrgencySignalsDto, so filtering and prioritising always run.
    return EventSessions.Single(
        id = this.seriesId ?: "",
        ticketing = ticketing,
        schedule = toSchedule(),
        workflow = (urgencySignals ?: UrgencySignalsDto())
            .filterIfSold(isSoldOut = isSoldOut)
            .filterByPriority()
            .toDomain(),
        signal = this.getEventSignal(),
        openDiscount = toDiscount(ticketing),
        onlineEventUrl = digitalContentURL ?: ""
    )
}

/**
 * Copies the date range and the hide-start flag unchanged.
 */
fun DestinationEventResponse.toSchedule(): Schedule {
    return Schedule(
        zonedDateTimeRange = this.zonedDateTimeRange,
        hideStartDate = this.hideStartDate
    )
}
