/*
 * Turns a promoted ad event into the legacy DestinationEvent model. It formats the event's
 * schedule as ISO strings and carries the ad placement, campaign and ad identifiers along.
 */
package com.callevik.attendee.legacy.network.mappers

import com.callevik.features.ads.domain_models.PromotedEvent
import com.callevik.legacy.models.common.AgeRestriction
import com.callevik.legacy.models.common.CheckoutFlow
import com.callevik.legacy.models.common.ImageResource
import com.callevik.legacy.models.common.RefundPolicyType
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.destination.EventLiveStatus
import java.time.format.DateTimeFormatter

/**
 * A null image, or a null image id or url, becomes an empty string rather than null. Refund
 * policy, age restriction, checkout flow and live status are fixed constants, not read from the
 * promoted event, so every mapped event reports STRICT, ALL_AGES, OTHER and STARTED. The timezone
 * is passed as the zone's id string.
 */
fun PromotedEvent.toDestinationEvent(): DestinationEvent {
    return DestinationEvent.create(
        id = id,
        eventName = eventName,
        url = url,
        summary = summary,
        imageResource = ImageResource.create(
            id = imageResource?.id ?: "",
            url = imageResource?.url ?: "",
        ),
        startDate = schedule.startDate.format(DateTimeFormatter.ISO_DATE),
        startTime = schedule.startTime.format(DateTimeFormatter.ISO_TIME),
        endDate = schedule.endDate.format(DateTimeFormatter.ISO_DATE),
        endTime = schedule.endTime.format(DateTimeFormatter.ISO_TIME),
        timezone = schedule.timezone.id,
        refundPolicyType = RefundPolicyType.STRICT,
        ageRestriction = AgeRestriction.ALL_AGES,
        checkoutFlow = CheckoutFlow.OTHER,
        liveStatus = EventLiveStatus.STARTED,
        placementId = adsMetadata.placementId,
        campaignId = adsMetadata.campaignId,
        adId = adsMetadata.adId
    )
}
