package com.callevik.android.features.search.presentation.mapper

import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.image.ImageResource as ComposeImageResource
import com.callevik.features.ads.domain_models.PromotedEvent
import com.callevik.features.ads.ui_models.toUI

/**
 * Promoted events are always marked as ticketed and their primary action is always share. Missing
 * image URLs become empty strings rather than null.
 */
internal fun PromotedEvent.toEventCardModel() = EventCardModel(
    id = this.id,
    title = this.eventName,
    dateTimeRange = this.schedule.dateTimeRange,
    isOnline = this.isOnline,
    isTicketed = true,
    venueName = this.venueName,
    null,
    organizerName = this.organizer.name,
    imageResource = ComposeImageResource(
        url = imageResource?.url ?: "",
        originalUrl = imageResource?.originalUrl ?: "",
        null,
    ),
    eventUrl = this.url,
    isBookMarked = this.isFavorite,
    creatorFollowerCount = this.organizer.creatorFollowerCount,
    null,
    null,
    primaryAction = EventCardModel.Action.SHARE,
    analyticsLabel = analyticsLabel,
    adsMetadata = this.adsMetadata.toUI(),
    isCallevikEvent = this.ticketAvailability.ticketsBy.lowercase() == "callevik",
    externalTicketsUrl = this.ticketAvailability.ticketsUrl,
)
