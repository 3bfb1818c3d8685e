/*
 * Turns ticket-list user actions into analytics calls: one screen view, plus events built as
 * TicketListEvent that each carry a legacy action and, for some, a label and a numeric value.
 */
package com.callevik.android.features.tickets.lists.ui.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.features.attendee.tickets.domain.models.OrderType
import com.callevik.legacy.common.analytics.AnalyticsAction
import java.util.Locale

class TicketListAnalytics(
    private val analytics: Analytics,
) {

    fun trackScreen() {
        analytics.trackScreen(screen = TicketListScreen)
    }

    fun trackOnUpcomingClicked() {
        analytics.trackEvent(event = TicketListEvent(legacyAction = AnalyticsAction.VIEW_UPCOMING_TICKETS))
    }

    fun trackOnPastClicked() {
        analytics.trackEvent(event = TicketListEvent(legacyAction = AnalyticsAction.VIEW_PAST_TICKETS))
    }

    fun trackOnOrderClicked(
        type: OrderType,
        eventId: String,
    ) {
        // The order type becomes a lower-case label, e.g. UPCOMING gives "upcoming"; eventId must
        // parse as a Long, otherwise toLong throws NumberFormatException and nothing is tracked.
        analytics.trackEvent(
            event = TicketListEvent(
                legacyAction = AnalyticsAction.VIEW_TICKET,
                label = type.name.lowercase(Locale.ROOT),
                value = eventId.toLong(),
            ),
        )
    }

    /**
     * The position string is passed through unchanged as the label.
     */
    fun trackFindMyTicketsClicked(position: String) {
        analytics.trackEvent(
            event = TicketListEvent(
                legacyAction = AnalyticsAction.FIND_TICKETS_LINK,
                label = position,
            ),
        )
    }
}
