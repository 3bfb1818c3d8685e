package com.callevik.android.features.eventdetail.data.dto.mapper

import com.callevik.android.features.eventdetail.domain.model.Event
import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.EventWidgets
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.platform.models.domain.ImageResource

internal fun Triple<
        DestinationEvent,
        EventWidgets,
        EventSessions,
        >.toLegacyDomain(): Event {
    val (destinationEvent, eventWidgets, eventSessions) = this
    // The widgets go into the info step only so that toLegacyImageList can choose the images.
    val info = Pair(destinationEvent, eventWidgets).toLegacyEventInfo()
    val organizer = destinationEvent.organizer.toDomain()
    val venue = destinationEvent.venue.toDomain()
    val tags = destinationEvent.tags.toLegacyDomain()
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
        DestinationEvent,
        EventWidgets,
        >.toLegacyEventInfo(): EventInfo {
    // The widgets half is ignored here. It is read by toLegacyImageList, which receives the whole
    // pair through this.
    val (destinationEvent, _) = this
    // Missing values get defaults: the duration becomes 0L, the listed flag becomes false, and the
    // summary and userId become empty strings. Category and subcategory both come from the same
    // tag list.
    return EventInfo(
        destinationId = destinationEvent.destinationId,
        name = destinationEvent.name,
        summary = destinationEvent.summary.orEmpty(),
        url = destinationEvent.url,
        savedByYou = destinationEvent.savedByYou,
        isOnlineEvent = destinationEvent.isOnlineEvent,
        images = toLegacyImageList(),
        status = destinationEvent.status.toDomain(),
        ageRestriction = destinationEvent.ageRestriction.toDomain(),
        hasPassword = destinationEvent.hasPassword,
        isRefundable = destinationEvent.isRefundable,
        eventDuration = destinationEvent.eventDuration ?: 0L,
        isListed = destinationEvent.isListed ?: false,
        ownerId = destinationEvent.userId.orEmpty(),
        category = destinationEvent.tags.toLegacyCategory(),
        subcategory = destinationEvent.tags.toLegacySubcategory(),
    )
}

/**
 * Copies id, url and edgeColor field by field from the legacy image type to the platform
 * ImageResource.
 */
internal fun com.callevik.legacy.models.common.ImageResource.toLegacyPlatformImage(): ImageResource =
    ImageResource(
        id = id,
        url = url,
        edgeColor = edgeColor,
    )

// Prefers the widget carousel; otherwise falls back to the event's single image
private fun Pair<
        DestinationEvent,
        EventWidgets,
        >.toLegacyImageList(): List<ImageResource> {
    val (destinationEvent, widgets) = this
    // The order of the branches decides the result. A carousel wins even when the event also has
    // an image. Content without a carousel falls through to the single image. For example,
    // NoContent plus an image gives a list of one element, and with no image the list is empty.
    return when {
        widgets is EventWidgets.Content && widgets.hasCarousel() -> widgets.carousel
        destinationEvent.image != null -> destinationEvent.image?.let { listOf(it.toLegacyPlatformImage()) } ?: emptyList()
        else -> emptyList()
    }
}

/**
 * Because the widgets are NoContent, the carousel branch can never apply. Images therefore come
 * only from the event's own image.
 */
internal fun DestinationEvent.toDomain(): Event {
    return Triple(
        this,
        EventWidgets.NoContent,
        toEventSession()
    ).toLegacyDomain()
}
