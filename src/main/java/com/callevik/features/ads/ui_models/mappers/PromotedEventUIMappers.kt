/*
 * Maps a domain promoted event to the screens' model field by field. Organizer, schedule and
 * ticket availability are passed on as the same objects. Only the ads metadata is converted,
 * through the import alias toAdsUI, which keeps that mapper apart from this extension of the same
 * name.
 */
package com.callevik.features.ads.ui_models.mappers

import com.callevik.features.ads.domain_models.PromotedEvent
import com.callevik.features.ads.ui_models.PromotedEventUI
import com.callevik.features.ads.ui_models.toUI as toAdsUI

fun PromotedEvent.toUI(): PromotedEventUI = PromotedEventUI(
    id = id,
    eventName = eventName,
    url = url,
    summary = summary,
    imageResource = imageResource,
    isOnline = isOnline,
    isFavorite = isFavorite,
    organizer = organizer,
    schedule = schedule,
    venueName = venueName,
    ticketAvailability = ticketAvailability,
    adsMetadata = adsMetadata.toAdsUI(),
)
