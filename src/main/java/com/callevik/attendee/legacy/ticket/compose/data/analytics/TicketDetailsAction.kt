/*
 * Lists, as a closed set of singleton objects, every action a ticket-details analytics event can
 * carry. Each object fixes the name string reported for its action. The event classes in
 * TicketDetailsAnalyticsEvent pick exactly one of these objects per event type, so adding an event
 * type usually means adding an object here first.
 */
package com.callevik.attendee.legacy.ticket.compose.data.analytics

import com.callevik.android.analytics.analytics.Event

@Suppress("ConstructorParameterNaming")
sealed class TicketDetailsAction(
    override val name: String,
) : Event.Action {
    object ViewEventDetail : TicketDetailsAction(name = "ViewEvent")

    object ViewMap : TicketDetailsAction(name = "ViewMap")

    object ShareTicket : TicketDetailsAction(name = "Share")

    object AddToCalendar : TicketDetailsAction(name = "AddToCalendar")

    object ViewOrganizer : TicketDetailsAction(name = "ViewOrganizer")

    object ContactOrganizerAttempt : TicketDetailsAction(name = "ContactOrganizerAttempt")

    object RefundRequestAttempt : TicketDetailsAction(name = "RefundRequestAttempt")

    object ViewRefundDetail : TicketDetailsAction(name = "ViewRefundDetails")

    object ViewDigitalLinksPage : TicketDetailsAction(name = "ViewDigitalLinksPage")

    /**
     * The reported name differs from the object name: ticket scrolling is sent as TicketNav.
     */
    object TicketsScroll : TicketDetailsAction(name = "TicketNav")

    /**
     * The three free-order cancellation objects report names without Free, for example
     * CancelOrderAttempt and CancelledOrder.
     */
    object CancelFreeOrderAttempt : TicketDetailsAction(name = "CancelOrderAttempt")

    object CancelFreeOrderAborted : TicketDetailsAction(name = "CancelOrderAborted")

    object CancelFreeOrderSuccess : TicketDetailsAction(name = "CancelledOrder")
}
