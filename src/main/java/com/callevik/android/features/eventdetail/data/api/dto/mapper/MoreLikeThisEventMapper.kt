/*
 * Builds the cards of a "more like this" list from destination event responses. Shared fields come
 * from toEventInfo, and the rest come straight from the response, with the organizer fields
 * falling back to "" or 0 when there is no organizer.
 */
package com.callevik.android.features.eventdetail.data.api.dto.mapper

import com.callevik.android.features.eventdetail.data.api.dto.DestinationEventResponse
import com.callevik.android.features.eventdetail.domain.model.EventWidgets
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvent

internal fun List<DestinationEventResponse>.toMoreLikeThis(): List<MoreLikeThisEvent> =
    this.map { it.toMoreLikeThis() }

internal fun DestinationEventResponse.toMoreLikeThis(): MoreLikeThisEvent {
    // toEventInfo takes a response-and-widgets pair, and NoContent fills the widget half so only
    // the event's own fields are derived.
    val eventInfo = (this to EventWidgets.NoContent).toEventInfo()
    // date is always "", and the schedule is passed through dateAndTime instead.
    return MoreLikeThisEvent(
        id = id,
        images = eventInfo.images,
        isOnline = eventInfo.online,
        name = eventInfo.title,
        url = eventInfo.url,
        isSaved = eventInfo.liked,
        hostName = organizer?.name ?: "",
        date = "",
        hostAvatar = organizer?.image?.url.orEmpty(),
        attendeeCount = organizer?.numFollowers ?: 0,
        category = tags.toCategory(),
        subcategory = tags.toSubcategory(),
        pricing = PriceMapper.fromEventResponse(this),
        dateAndTime = schedule,
        location = toVenue(),
    )
}
