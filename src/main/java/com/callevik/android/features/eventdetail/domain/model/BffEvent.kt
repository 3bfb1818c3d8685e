/*
 * Holds every section of one event as an immutable data class. It flattens the basic info, gallery
 * and other sections into a single EventInfo for display. Like and follow changes return a new
 * instance through copy, replacing only the one section involved, so callers must keep the
 * returned value.
 */
package com.callevik.android.features.eventdetail.domain.model

import com.callevik.android.features.eventsignals.model.EventSignal
import com.callevik.platform.models.domain.ImageResource

data class BffEvent(
    val basicInfo: BasicInfo,
    val discounts: EventDiscount,
    val gallery: Gallery,
    val goodToKnow: GoodToKnow,
    val agenda: Agenda,
    val organizer: Organizer,
    val overview: Overview,
    val checkoutFlow: CheckoutFlow,
    val venue: Venue,
    val pricing: Pricing,
    val availability: Availability,
    val ticketing: Ticketing,
    val eventSignal: EventSignal,
    val isPromoCode: Boolean,
    val lineup: PartialLineup
) {

    private val locationType = goodToKnow.locationType

    fun getEventInfo(): EventInfo {
        // Inside with(basicInfo), names such as id, title and refundPolicy are read from
        // basicInfo. Images and videos come from this event's gallery.
        return with(basicInfo) {
            EventInfo(
                id = id,
                title = title,
                summary = summary,
                url = url,
                liked = liked,
                online = online,
                protected = protected,
                status = status,
                images = gallery.images,
                videos = gallery.videos,
                ageRestriction = ageRestriction,
                hasRefundPolicy = refundPolicy is BffRefundPolicy.HasPolicy,
                duration = duration,
                listed = listed,
                ownerId = ownerId,
                category = category,
                subcategory = subcategory,
                goodToKnow = goodToKnow,
                agenda = agenda,
                placeId = placeId
            )
        }
    }

    /**
     * Builds a new event whose basicInfo comes from basicInfo.updateLikeStatus; every other
     * section is carried over unchanged.
     */
    fun updateLikeStatus(liked: Boolean): BffEvent {
        return copy(
            basicInfo = basicInfo.updateLikeStatus(liked)
        )
    }

    /**
     * Same pattern as updateLikeStatus, but only the organizer section is replaced.
     */
    fun updateFollowStatus(status: Boolean): BffEvent {
        return copy(
            organizer = organizer.updateFollowStatus(status)
        )
    }
}
