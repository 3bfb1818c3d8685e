/*
 * Holds the event-detail payload read from JSON, where only basicInfo is required, and derives
 * lazily cached flags that classify how the ticket price is shown: free, donation, starting, fixed
 * or ranged. Each flag is computed once, on first access, from the immutable constructor values
 * and the other flags.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.callevik.android.features.eventdetail.data.api.dto.mapper.areDifferent
import com.callevik.android.features.eventdetail.data.api.dto.mapper.areTheSame
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BffResponse(

    @Json(name = "basicInfo") val info: BasicInfoResponse,

    @Json(name = "discounts") val discounts: DiscountsResponse?,

    @Json(name = "gallery") val gallery: GalleryResponse?,

    @Json(name = "goodToKnow") val goodToKnow: GoodToKnowResponse?,

    @Json(name = "agenda") val agenda: AgendaResponse?,

    @Json(name = "organizer") val organizer: OrganizerDto?,

    @Json(name = "venue") val venue: VenueResponse?,

    @Json(name = "overview") val overview: OverviewResponse?,

    @Json(name = "checkoutFlow") val checkoutFlow: String?,

    @Json(name = "ticketAvailability") val ticketAvailability: TicketAvailabilityResponse?,

    @Json(name = "responseAvailability") val responseAvailability: AvailabilityResponse?,

    @Json(name = "lineup") val lineup: LineupPartialResponse?
) {
    // Price display options

    @delegate:Transient
    internal val isMinPrice: Boolean by lazy {
        ticketAvailability?.minimumTicketPrice != null
    }

    /**
     * Transient sits on the lazy delegate field, so serializers that read fields skip these
     * derived flags.
     */
    @delegate:Transient
    internal val isMaxPrice: Boolean by lazy {
        ticketAvailability?.maximumTicketPrice != null
    }

    @delegate:Transient
    internal val isPricingFree: Boolean by lazy {
        // isFree decides on its own when true; otherwise both bounds must be present and report
        // isZero, so a null bound never counts as free.
        if (info.isFree == true) {
            true
        } else
            ticketAvailability?.minimumTicketPrice?.isZero == true &&
                    ticketAvailability?.maximumTicketPrice?.isZero == true
    }

    @delegate:Transient
    internal val donation: Boolean by lazy {
        // This is the fallback when the price is not free and neither bound exists, e.g.
        // ticketAvailability is null and isFree is not true.
        !isPricingFree && !isMinPrice && !isMaxPrice
    }

    @delegate:Transient
    internal val startingPrice: Boolean by lazy {
        if (isPricingFree) {
            false
        } else {
            // Example: min 10 with max null, or min 10 with max zero, gives a starting price; min
            // 10 with max 20 does not.
            isMinPrice && (!isMaxPrice || ticketAvailability?.maximumTicketPrice?.isZero == true)
        }
    }

    @delegate:Transient
    internal val fixedPrice: Boolean by lazy {
        if (isPricingFree) {
            false
        } else {
            isMinPrice && isMaxPrice && (ticketAvailability?.minimumTicketPrice to ticketAvailability?.maximumTicketPrice).areTheSame
        }
    }

    @delegate:Transient
    internal val rangedPrice: Boolean by lazy {
        // Unlike the two flags above, this does not consult isPricingFree.
        isMinPrice && isMaxPrice && (ticketAvailability?.minimumTicketPrice to ticketAvailability?.maximumTicketPrice).areDifferent
    }
}
