package com.callevik.android.features.eventdetail.data.api.dto.mapper

import com.callevik.android.features.eventdetail.data.api.dto.DestinationEventResponse
import com.callevik.android.features.eventdetail.domain.model.EventWidgets
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvent

internal fun List<DestinationEventResponse>.toMoreLikeThis(): List<MoreLikeThisEvent> =
    this.map { it.toMoreLikeThis() }

/**
 * Pairs the response with EventWidgets.NoContent so toEventInfo can be reused for the shared
 * fields without any widget data.
 */
internal fun DestinationEventResponse.toMoreLikeThis(): MoreLikeThisEvent {
    val eventInfo = (this to EventWidgets.NoContent).toEventInfo()
    // Missing organizer data becomes an empty name and zero followers.
    return MoreLikeThisEvent(
        id = id,
        images = eventInfo.images,
        online = eventInfo.online,
        title = eventInfo.title,
        url = eventInfo.url,
        liked = eventInfo.liked,
        organizerName = organizer?.name ?: "",
        numFollowers = organizer?.numFollowers ?: 0,
        category = toCategory(tags = tags),
        subcategory = toSubcategory(tags = tags),
        pricing = PriceMapper.fromEventResponse(this),
        schedule = schedule,
        venue = toVenue(response = this),
    )
}
