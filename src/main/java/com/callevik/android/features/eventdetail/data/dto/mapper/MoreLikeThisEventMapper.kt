/*
 * Turns destination event responses into MoreLikeThisEvent entries, one per input and in the same
 * order.
 */
package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.data.dto.DestinationEventResponse
import com.callevik.android.features.eventdetail.domain.model.EventWidgets
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvent
import unnamed.toPricing

fun List<DestinationEventResponse>.toMoreLikeThis(): List<MoreLikeThisEvent> =
    map { it.toMoreLikeThis() }

/**
 * Pairing the event with NoContent means these entries never carry widgets. Organizer, pricing and
 * schedule each come from their own mapper.
 */
fun DestinationEventResponse.toMoreLikeThis(): MoreLikeThisEvent = MoreLikeThisEvent(
    eventInfo = (this to EventWidgets.NoContent).toEventInfo(),
    organizer = organizer.toDomain(),
    pricing = toPricing(),
    schedule = toSchedule()
)
