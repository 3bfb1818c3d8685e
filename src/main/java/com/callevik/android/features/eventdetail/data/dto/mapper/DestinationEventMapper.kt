package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.data.dto.DestinationEventResponse
import com.callevik.android.features.eventdetail.domain.model.Event
import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.EventWidgets
import com.callevik.platform.models.domain.ImageResource
import com.callevik.platform.models.dto.ImageResourceDto

internal fun Triple<
        DestinationEventResponse,
        EventWidgets,
        EventSessions,
        >.toDomain(): Event {
    val (destinationEvent, eventWidgets, eventSessions) = this
    // The widgets are passed on only so that toImageList can choose the images.
    val info = Pair(destinationEvent, eventWidgets).toEventInfo()
    val organizer = destinationEvent.organizer.toDomain()
    val venue = destinationEvent.venue.toDomain()
    val tags = destinationEvent.tags.toDomain()
    return Event(
        info = info,
        widgets = eventWidgets,
        organizer = organizer,
        venue = venue,
        sessions = eventSessions,
        tags = tags,
    )
}

internal fun Pair<
        DestinationEventResponse,
        EventWidgets,
        >.toEventInfo(): EventInfo {
    // The widgets half is ignored here. toImageList reads it through this.
    val (destinationEvent, _) = this
    return EventInfo(
        destinationId = destinationEvent.destinationId.orEmpty(),
        name = destinationEvent.name,
        summary = destinationEvent.summary.orEmpty(),
        url = destinationEvent.url,
        savedByYou = destinationEvent.saves?.savedByYou ?: false,
        isOnlineEvent = destinationEvent.isOnlineEvent,
        images = toImageList(),
        status = destinationEvent.status.toDomain(),
        ageRestriction = destinationEvent.musicProperties?.ageRestriction.toDomain(),
        hasPassword = destinationEvent.hasPassword,
        isRefundable = destinationEvent.isRefundable,
        eventDuration = destinationEvent.eventDuration ?: 0L,
        isListed = destinationEvent.callevikEvent?.isListed ?: false,
        ownerId = destinationEvent.callevikEvent?.userId.orEmpty(),
        category = destinationEvent.tags.toCategory(),
        subcategory = destinationEvent.tags.toSubcategory(),
    )
}

/**
 * This is private to this file, whereas the legacy converter is internal.
 */
private fun ImageResourceDto.toPlatformImage(): ImageResource =
    ImageResource(id = id, url = url, edgeColor = edgeColor)

// Prefers the widget carousel; otherwise falls back to the event's single image
private fun Pair<
        DestinationEventResponse,
        EventWidgets,
        >.toImageList(): List<ImageResource> {
    val (destinationEvent, widgets) = this
    // The carousel takes precedence over the single image, as in the legacy mapper. Content
    // without a carousel falls through to the image check.
    return when {
        widgets is EventWidgets.Content && widgets.hasCarousel() -> widgets.carousel
        // After the null check, image is used directly, because the compiler smart-casts it to
        // non-null.
        destinationEvent.image != null -> listOf(destinationEvent.image.toPlatformImage())
        else -> emptyList()
    }
}

/**
 * With NoContent, images can come only from the response's own image.
 */
internal fun DestinationEventResponse.toDomain(): Event {
    return Triple(
        this,
        EventWidgets.NoContent,
        toEventSession()
    ).toDomain()
}
