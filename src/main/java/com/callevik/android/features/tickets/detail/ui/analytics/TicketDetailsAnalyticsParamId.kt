/*
 * Holds the shared ParamId keys under which the ticket details events attach their id values.
 */
package com.callevik.android.features.tickets.detail.ui.analytics

import com.callevik.android.analytics.analytics.ParamId

internal class TicketDetailsAnalyticsParamId {
    companion object {
        val EventId = ParamId(name = "eventId")
        val OrganizerId = ParamId(name = "organizerId")
    }
}
