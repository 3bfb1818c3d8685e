package com.callevik.android.features.search.presentation.mapper

import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.image.ImageResource as ComposeImageResource
import com.callevik.features.ads.domain_models.PromotedEvent
import com.callevik.features.ads.ui_models.toUI

/**
 * A promoted event's card action is always share and it carries no analytics label. Missing
 * image URLs become empty strings rather than null.
 */
internal fun PromotedEvent.toEventCardModel() = EventCardModel(
    id = this.id,
    eventName = this.eventName,
    dateTimeRange = this.schedule.dateTimeRange,
    isOnline = this.isOnline,
    hideStartTime = false,
    venueName = this.venueName,
    address = null,
    organizerName = this.organizer.name,
    imageResource = ComposeImageResource(
        url = imageResource?.url ?: "",
        originalUrl = imageResource?.originalUrl ?: "",
        edgeColor = null,
    ),
    url = this.url,
    isFavorited = this.isFavorite,
    creatorFollowerCount = this.organizer.creatorFollowerCount,
    signal = null,
    urgencySignalsUI = null,
    rightAction = EventCardModel.Action.SHARE,
    analyticsLabel = null,
    adsMetadataUI = this.adsMetadata.toUI(),
    ticketsByCallevik = this.ticketAvailability.ticketsBy.lowercase() == "callevik",
    ticketsUrl = this.ticketAvailability.ticketsUrl,
)
