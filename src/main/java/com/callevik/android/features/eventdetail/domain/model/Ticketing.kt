/*
 * Gathers an event's ticket sale details: who sells, an optional URL, whether sales are external,
 * the checkout flow, pricing, availability and refund policy, plus analytics and display flags.
 */
package com.callevik.android.features.eventdetail.domain.model

import com.callevik.android.features.eventdetail.domain.analytics.ListingAnalyticsLabel

/**
 * A plain class, so equality is by reference; when omitted, the label is TICKET_TYPE_UNKNOWN, both
 * flags are false and vertical is TICKET.
 */
class Ticketing constructor(
    private val eventId: String,
    val by: String,
    val url: String?,
    val externallyTicketed: Boolean,
    val checkoutFlow: CheckoutFlow,
    val pricing: Pricing,
    val status: TicketingStatus,
    val refundPolicy: RefundPolicy,
    val listingAnalyticLabel: ListingAnalyticsLabel = ListingAnalyticsLabel.TICKET_TYPE_UNKNOWN,
    val useAllInPrice: Boolean = false,
    val showWaitList: Boolean = false,
    val vertical: TicketingVertical = TicketingVertical.TICKET,
)
