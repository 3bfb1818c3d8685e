/*
 * Maps DestinationEvents into MoreLikeThisEvent entries, reusing the shared mappers for info,
 * organizer, pricing and schedule.
 */
package com.callevik.android.features.eventdetails.data.dto.mapper

import com.callevik.android.features.eventdetails.domain.model.EventWidgets
import com.callevik.android.features.eventdetails.domain.model.MoreLikeThisEvent
import com.callevik.legacy.models.destination.DestinationEvent
import unnamed.toPricing

internal fun List<DestinationEvent>.toMoreLikeThis() = map {
    it.toMoreLikeThis()
}

/**
 * Widgets are always NoContent here, so this info never carries agenda, gallery or FAQ links.
 */
internal fun DestinationEvent.toMoreLikeThis() = MoreLikeThisEvent(
    info = toEventInfo(
        this to EventWidgets.NoContent,
    ),
    organizer = organizer.toDomain(),
    pricing = toPricing(),
    schedule = toSchedule(),
)
