/*
 * Holds the eventId and organizerId parameter keys used by ticket-details events.
 */
package com.callevik.attendee.legacy.ticket.compose.data.analytics

import com.callevik.android.analytics.analytics.ParamId

class TicketDetailsAnalyticsParamId {
    companion object {
        val EventId = ParamId("eventId")
        val OrganizerId = ParamId("organizerId")
    }
}
