/*
 * Gathers ticketing details: seller, link, checkout flow, pricing, sale status and refund policy.
 */
package com.callevik.android.features.eventdetails.model

class Ticketing(
    val by: String,
    val url: String,
    val externallyTicketed: Boolean,
    val checkoutFlow: CheckoutFlow,
    val pricing: Pricing,
    val status: TicketingStatus,
    val refundPolicy: RefundPolicy
)
