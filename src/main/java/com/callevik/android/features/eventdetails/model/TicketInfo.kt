/*
 * Holds one event's ticketing details: who sells the tickets, the link, an external-ticketing
 * flag, checkout flow, price and refund policy.
 */
package com.callevik.android.features.eventdetails.model

class TicketInfo(
    val by: String,
    val url: String,
    val externallyTicketed: Boolean,
    val checkoutFlow: CheckoutFlow,
    val pricing: TicketPrice,
    val refundPolicy: RefundPolicy
)
