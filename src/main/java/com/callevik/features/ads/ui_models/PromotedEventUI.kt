package com.callevik.features.ads.ui_models

import com.callevik.features.ads.domain_models.PromotedEvent
import com.callevik.platform.models.domain.ImageResource

/** A promoted event as the screens show it (an interstitial or a sponsored card). */
data class PromotedEventUI(
    val id: String,
    val eventName: String,
    val url: String,
    val summary: String,
    val imageResource: ImageResource?,
    val isOnline: Boolean,
    val isFavorite: Boolean,
    val organizer: PromotedEvent.Organizer,
    val schedule: PromotedEvent.Schedule,
    val venueName: String?,
    val ticketAvailability: PromotedEvent.TicketAvailability,
    val adsMetadata: AdsMetadataUI,
)
