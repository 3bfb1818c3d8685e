/*
 * Names the ticket-details analytics category shared by every TicketDetailsAnalyticsEvent.
 */
package com.callevik.attendee.legacy.ticket.compose.data.analytics

import com.callevik.android.analytics.Analytics

object TicketDetailsCategory : Analytics.Category {
    override val name: String
        get() = "ticket-details"
}
