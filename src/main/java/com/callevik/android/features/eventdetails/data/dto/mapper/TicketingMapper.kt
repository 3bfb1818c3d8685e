/*
 * Turns a legacy event into the domain ticketing model. It copies the seller and link fields
 * directly and hands pricing, ticketing status and refund policy to separate mappers.
 */
package com.callevik.android.features.eventdetails.data.dto.mapper

import com.callevik.android.features.eventdetails.domain.model.Ticketing
import com.callevik.legacy.models.common.CheckoutFlow
import com.callevik.legacy.models.destination.DestinationEvent
import unnamed.toPricing
import unnamed.toTicketingStatus
import com.callevik.android.features.eventdetails.domain.model.CheckoutFlow as DomainCheckoutFlow

/**
 * A missing seller name becomes an empty string. Kotlin's null-safe equals cannot match a null
 * against the fixed seller name, so an event with no seller is treated as third-party ticketing.
 */
internal fun DestinationEvent.toTicketing() = Ticketing(
    ticketsBy = ticketsBy.orEmpty(),
    ticketsUrl = ticketsUrl,
    isThirdPartyTicketing = !ticketsBy.equals("Callevik", ignoreCase = true),
    checkoutFlow = when (checkoutFlow) {
        // Only the widget and external flows map to a named domain value. Every other checkout
        // flow value becomes OTHER.
        CheckoutFlow.WIDGET -> DomainCheckoutFlow.WIDGET
        CheckoutFlow.EXTERNAL -> DomainCheckoutFlow.EXTERNAL
        else -> DomainCheckoutFlow.OTHER
    },
    pricing = this.toPricing(),
    ticketingStatus = this.toTicketingStatus(),
    refundPolicy = refundPolicy.toDomain(),
)
