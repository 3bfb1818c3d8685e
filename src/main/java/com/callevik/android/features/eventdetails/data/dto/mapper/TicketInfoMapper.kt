package com.callevik.android.features.eventdetails.data.dto.mapper

import com.callevik.android.features.eventdetails.model.TicketInfo
import com.callevik.models.common.CheckoutFlow
import com.callevik.models.destination.DestinationEvent
import unnamed.toTicketPrice
import com.callevik.android.features.eventdetails.model.CheckoutFlow as TicketsCheckoutFlow

/**
 * A null ticketsBy becomes an empty by and counts as externally ticketed, since only "Callevik"
 * in any letter case marks in-house ticketing.
 */
fun DestinationEvent.toTicketInfo(): TicketInfo {
    return TicketInfo(
        by = ticketsBy ?: "",
        url = ticketsUrl,
        externallyTicketed = !(ticketsBy ?: "").equals("Callevik", ignoreCase = true),
        checkoutFlow = when (checkoutFlow) {
            CheckoutFlow.WIDGET -> TicketsCheckoutFlow.WIDGET
            CheckoutFlow.EXTERNAL -> TicketsCheckoutFlow.EXTERNAL
            else -> TicketsCheckoutFlow.OTHER
        },
        pricing = toTicketPrice(),
        refundPolicy = refundPolicy.toDomain()
    )
}
