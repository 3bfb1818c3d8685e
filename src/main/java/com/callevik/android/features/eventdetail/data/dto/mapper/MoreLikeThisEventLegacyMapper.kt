/*
 * Turns legacy destination events into MoreLikeThisEvent entries, one per input and in the same
 * order.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.domain.model.EventWidgets
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvent
import com.callevik.legacy.models.destination.DestinationEvent as LegacyDestinationEvent

fun List<LegacyDestinationEvent>.toLegacyMoreLikeThis(): List<MoreLikeThisEvent> =
    map { it.toMoreLikeThis() }

/**
 * Event info is built from the event paired with NoContent, so these entries never carry widget
 * content. Organizer, pricing and schedule come from the event's own mappers.
 */
fun LegacyDestinationEvent.toMoreLikeThis(): MoreLikeThisEvent = MoreLikeThisEvent(
    eventInfo = (this to EventWidgets.NoContent).toLegacyEventInfo(),
    organizer = organizer.toDomain(),
    pricing = toPricing(),
    schedule = toSchedule()
)
