/*
 * Builds the domain Event for event details from a DestinationEventResponse paired with its
 * EventWidgets. Most fields come from the pair's first element, while the second is stored as
 * content and also decides the images. toEventInfo gathers the header fields and calls
 * toImageList, which prefers carousel images over the response's single image. A response without
 * widgets is paired with EventWidgets.NoContent, so it goes through the same path.
 */
package com.callevik.android.features.eventdetail.data.api.dto.mapper

import com.callevik.android.features.eventdetail.data.api.dto.DestinationEventResponse
import com.callevik.android.features.eventdetail.data.api.dto.SalesStatusDto
import com.callevik.android.features.eventdetail.domain.model.Agenda
import com.callevik.android.features.eventdetail.domain.model.Event
import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.EventWidgets
import com.callevik.android.features.eventdetail.domain.model.GoodToKnow
import com.callevik.android.language.core.booleans.orFalse
import com.callevik.platform.models.domain.ImageResource
import com.callevik.platform.models.dto.ImageResourceDto

/**
 * Maps a [DestinationEventResponse] together with its [EventWidgets] into a domain [Event].
 *
 * Images come from the carousel widget when present, otherwise from the single response image.
 */
internal fun Pair<DestinationEventResponse, out EventWidgets>.toDomain(): Event {
    // Destructuring takes only the pair's first component; the widgets are read afterwards through
    // `second`.
    val (response) = this
    // Missing seriesId and digitalContentURL become empty strings rather than null. toTicketing is
    // called twice: once for the ticketing field and once as the input to toDiscount.
    return Event(
        seriesId = response.seriesId.orEmpty(),
        info = toEventInfo(),
        content = second,
        organizer = response.organizer.toDomain(),
        tags = response.tags.toDomain(),
        id = response.id,
        ticketing = response.toTicketing(),
        schedule = response.schedule,
        urgencySignals = response.urgencySignals?.filterByPriority().toDomain(),
        eventSignal = response.getEventSignal(),
        discount = response.toDiscount(response.toTicketing()),
        url = response.url,
        digitalUrl = response.digitalContentURL.orEmpty(),
        // Set only when no tickets are reported available while sales status is on sale
        isPromoCode = !(response.ticketAvailability?.hasAvailableTickets ?: false) &&
            response.salesStatus?.salesStatus == SalesStatusDto.ON_SALE,
        venue = response.toVenue(),
    )
}

/**
 * Inside `let`, `it` and `first` are the same response. A null saves or callevikEvent yields false
 * for liked and listed, and a null id becomes an empty string. Videos, goodToKnow and agenda are
 * fixed to empty or No values whatever the input.
 */
internal fun Pair<DestinationEventResponse, out EventWidgets>.toEventInfo() =
    first.let {
        EventInfo(
            id = first.destinationId.orEmpty(),
            title = it.name,
            summary = it.summary.orEmpty(),
            url = it.url,
            liked = it.saves?.savedByYou.orFalse(),
            online = it.isOnlineEvent,
            protected = it.hasPassword,
            status = it.status.toDomain(),
            images = toImageList(),
            videos = emptyList(),
            ageRestriction = it.musicProperties?.ageRestriction.toDomain(),
            hasRefundPolicy = it.isRefundable,
            duration = it.eventDuration,
            listed = it.callevikEvent?.isListed.orFalse(),
            ownerId = it.callevikEvent?.userId.orEmpty(),
            category = it.tags.toCategory(),
            subcategory = it.tags.toSubcategory(),
            goodToKnow = GoodToKnow.NoGoodToKnow,
            agenda = Agenda.NoAgenda,
            placeId = it.venue?.id,
        )
    }

/**
 * Maps a [DestinationEventResponse]-only instance to [Event], without widget content.
 */
internal fun DestinationEventResponse.toDomain(): Event =
    (this to EventWidgets.NoContent).toDomain()

/**
 * Returns the event images: the carousel widget images when available, otherwise the single
 * [DestinationEventResponse.image].
 */
private fun Pair<DestinationEventResponse, out EventWidgets>.toImageList(): List<ImageResource> {
    // The carousel branch is taken only when the widgets are Content and hasCarousel() returns
    // true.
    val widgets = second
    return when {
        widgets is EventWidgets.Content && widgets.hasCarousel() -> widgets.carousel
        else -> {
            // With no carousel, a null response image gives an empty list, so this branch yields
            // at most one image.
            first.image?.let { listOf(it.toPlatformImage()) } ?: emptyList()
        }
    }
}

/** Map image DTO to platform ImageResource. */
private fun ImageResourceDto.toPlatformImage(): ImageResource {
    // Copies id, url and edgeColor field by field into the platform model.
    return ImageResource(
        id = this.id,
        url = this.url,
        edgeColor = this.edgeColor,
    )
}
