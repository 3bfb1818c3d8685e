/*
 * Builds the domain Event from a legacy DestinationEvent together with its widgets and sessions.
 * The Triple overload is the main path: it derives EventInfo from the event and widgets, converts
 * organizer, venue and tags, and passes widgets and sessions through unchanged. The single-event
 * overload builds sessions from the event itself and uses EventWidgets.NoContent, so its images
 * come only from the event's own image.
 */
package com.callevik.android.features.eventdetails.data.dto.mapper

import com.callevik.android.features.eventdetails.domain.model.Event
import com.callevik.android.features.eventdetails.domain.model.EventInfo
import com.callevik.android.features.eventdetails.domain.model.EventSessions
import com.callevik.android.features.eventdetails.domain.model.EventWidgets
import com.callevik.android.features.eventdetails.domain.model.Organizer
import com.callevik.android.features.eventdetails.domain.model.Venue
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.destination.EventLiveStatus
import com.callevik.legacy.models.eventTag.EventTag
import com.callevik.platform.models.domain.ImageResource
import com.callevik.legacy.models.common.ImageResource as LegacyImageResource

internal fun Triple<DestinationEvent, EventWidgets, EventSessions>.toDomain(): Event {
    val (destinationEvent, eventWidgets, eventSessions) = this

    // The widgets are paired with the event only so that toImageList can prefer the carousel.
    val eventInfo = (destinationEvent to eventWidgets).toEventInfo()
    val organizer: Organizer = destinationEvent.organizer.toDomain()
    val venue: Venue = destinationEvent.venue.toDomain()
    val tags: List<EventTag> = destinationEvent.tags.toDomain()

    return Event(
        eventInfo = eventInfo,
        eventWidgets = eventWidgets,
        organizer = organizer,
        venue = venue,
        sessions = eventSessions,
        tags = tags
    )
}

internal fun Pair<DestinationEvent, EventWidgets>.toEventInfo(): EventInfo {
    val (event, _) = this
    // Nullable legacy fields get defaults: status becomes INCOMPLETE, eventDuration 0, isListed
    // false, and summary and userId empty strings. The images are built from the whole pair.
    return EventInfo(
        destinationId = event.destinationId,
        name = event.name,
        summary = event.summary.orEmpty(),
        url = event.url,
        savedByYou = event.savedByYou,
        onlineEvent = event.isOnlineEvent,
        hasPassword = event.hasPassword,
        status = event.status ?: EventLiveStatus.INCOMPLETE,
        images = toImageList(),
        ageRestriction = event.ageRestriction.toDomain(),
        isRefundable = event.isRefundable,
        eventDuration = event.eventDuration ?: 0L,
        isListed = event.isListed ?: false,
        userId = event.userId.orEmpty()
    )
}

internal fun DestinationEvent.toDomain(): Event {
    val destinationEvent = this
    val eventSessions: EventSessions = destinationEvent.toEventSession()
    return Triple(
        destinationEvent,
        EventWidgets.NoContent,
        eventSessions
    ).toDomain()
}

/**
 * With Content whose hasCarousel() is true, the carousel list is returned as is. Otherwise the
 * event's image, if present, becomes a one-element list, and a null image gives an empty list.
 */
private fun Pair<DestinationEvent, EventWidgets>.toImageList(): List<ImageResource> {
    val destinationEvent = this
    val eventWidgets = destinationEvent.second
    return when {
        eventWidgets is EventWidgets.Content && eventWidgets.hasCarousel() -> {
            eventWidgets.carousel
        }

        else -> {
            destinationEvent.first
                .image
                ?.toPlatformImage()
                ?.let { listOf(it) }
                .orEmpty()
        }
    }
}

/**
 * Copies id, url and edgeColor field for field into the platform type.
 */
private fun LegacyImageResource.toPlatformImage(): ImageResource = ImageResource(
    id = id,
    url = url,
    edgeColor = edgeColor
)
