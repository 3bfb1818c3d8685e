/*
 * Declares the destinations the ticket details screen can move to, addressed with detail-model
 * types such as TicketEvent and the detail RefundRequest. The caller shown is
 * TicketDetailsEffectHandler, which supplies the eventId and AnalyticsCategory arguments from its
 * own assisted parameters.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.navigation

import com.obvilio.tickets.detail.model.eventtickets.TicketEvent
import com.obvilio.tickets.detail.model.eventtickets.TicketEventOrganizer
import com.obvilio.tickets.detail.model.refundrequest.RefundRequest
import com.callevik.legacy.common.analytics.AnalyticsCategory

interface TicketDetailsExternalNavigation {
    fun toEventDetail(event: TicketEvent)
    fun toReportEvent(eventId: String, analyticsCategory: AnalyticsCategory)
    fun toPassbook(eventId: String, barcode: String)
    fun toTicketsView()
    fun toEventShortcutInHomeScreen(
        eventName: String,
        orderId: String
    )

    fun toAddEventInCalendar(event: TicketEvent)

    /**
     * The URL is nullable, so this call also accepts null.
     */
    fun goToOnlineEvent(digitalContentUrl: String?)

    fun toEventInMap(event: TicketEvent)
    /**
     * The handler shown always passes false for free.
     */
    fun toRefundForm(
        eventId: String,
        orderId: String,
        free: Boolean
    )

    fun toContactOrganizer(
        analyticsCategory: AnalyticsCategory,
        eventId: String,
        organizerId: String
    )

    fun toOrganizerProfile(organizer: TicketEventOrganizer)
    fun navigateBack()
    fun toRefundRequestDetail(refundRequest: RefundRequest.Available)
}
