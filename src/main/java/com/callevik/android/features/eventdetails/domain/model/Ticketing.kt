/*
 * Collects an event's ticketing details, combining its checkout flow, pricing, availability status
 * and refund policy.
 */
package com.callevik.android.features.eventdetails.domain.model

class Ticketing(
    val by: String,
    val url: String,
    val externallyTicketed: Boolean,
    val checkoutFlow: CheckoutFlow,
    val pricing: Pricing,
    val status: TicketingStatus,
    val refundPolicy: RefundPolicy
)
