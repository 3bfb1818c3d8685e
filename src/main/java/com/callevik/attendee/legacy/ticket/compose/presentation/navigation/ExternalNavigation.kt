/*
 * Declares, as an interface only, the destinations that ticket screens hand off to outside their
 * own flow, so screens depend on this contract while the host supplies the actual navigation. Some
 * calls take a whole TicketEvent, others only ids or strings.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.navigation

import com.obvilio.tickets.detail.model.TicketEvent
import com.obvilio.tickets.detail.model.TicketEventOrganizer
import com.callevik.attendee.legacy.ticket.compose.domain.model.refundrequest.RefundRequest
import com.callevik.legacy.common.analytics.AnalyticsCategory

interface ExternalNavigation {
    /**
     * Takes analyticsCategory first, while toReportEvent takes it last, so positional calls must
     * follow each signature.
     */
    fun toContactOrganizer(
        analyticsCategory: AnalyticsCategory,
        eventId: String,
        organizerId: String,
    )

    fun toRefundForm(
        eventId: String,
        orderId: String,
    )

    fun toEventInMap(event: TicketEvent)

    fun toAddEventInCalendar(event: TicketEvent)

    fun toEventShortcutInHomeScreen(
        eventName: String,
        orderId: String,
    )

    fun goToOnlineEvent(digitalContentUrl: String)

    fun navigateBack()

    fun toEventDetail(event: TicketEvent)

    fun toOrganizerProfile(organizer: TicketEventOrganizer)

    fun toPassbook(
        eventId: String,
        barcode: String,
    )

    fun toTicketsView()

    fun toRefundRequestDetail(refundRequest: RefundRequest.Available)

    fun toReportEvent(
        eventId: String,
        analyticsCategory: AnalyticsCategory,
    )
}
