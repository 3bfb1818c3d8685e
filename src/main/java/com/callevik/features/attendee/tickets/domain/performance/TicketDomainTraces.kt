/*
 * Defines the performance traces for the tickets domain: one network trace for each orders
 * endpoint (past and upcoming) and one time-to-content trace, all filed under Feature.Listings.
 */
package com.callevik.features.attendee.tickets.domain.performance

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceType
import com.callevik.android.language.core.feature.Feature

/**
 * Contains all performance traces for the tickets domain.
 */
class TicketDomainTraces {
    companion object {
        val PastOrdersEndpoint = Trace(Feature.Listings, "my_past_orders_endpoint", TraceType.Network)

        val UpcomingOrdersEndpoint = Trace(Feature.Listings, "my_upcoming_orders_endpoint", TraceType.Network)

        val Content = Trace(Feature.Listings, "my_tickets_time_to_content", TraceType.TTI)
    }
}
