/*
 * Builds a single event session and its schedule from a legacy destination event. Urgency signals
 * are filtered by sold-out state, then narrowed by priority, and only then converted into the
 * workflow.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.Schedule
import com.callevik.android.features.eventdetail.presentation.mapper.getEventSignal
import com.callevik.legacy.models.destination.DestinationEvent as LegacyDestinationEvent
import com.callevik.legacy.models.destination.UrgencySignalsDto

fun LegacyDestinationEvent.toEventSession(): EventSessions.Single {
    // Ticketing is computed once so that the same value feeds both the session and toOpenDiscount.
    val ticketing = toTicketing()
    // A missing seriesId or digitalContentURL becomes an empty string. Missing urgency signals
    // become an instance with two empty lists, so the filter chain always runs.
    return EventSessions.Single(
        id = this.seriesId ?: "",
        ticketing = ticketing,
        schedule = toSchedule(),
        workflow = (urgencySignals ?: UrgencySignalsDto(emptyList(), emptyList()))
            .filterIfSold(isSoldOut = soldOut)
            .filterByPriority()
            .toDomain(),
        signal = getEventSignal(),
        openDiscount = toOpenDiscount(ticketing),
        onlineEventUrl = digitalContentURL ?: ""
    )
}


/**
 * Copies the date range and the hide-start flag unchanged.
 */
fun LegacyDestinationEvent.toSchedule(): Schedule {
    return Schedule(
        zonedDateTimeRange = this.zonedDateTimeRange,
        hideStartDate = this.hideStartDate
    )
}
