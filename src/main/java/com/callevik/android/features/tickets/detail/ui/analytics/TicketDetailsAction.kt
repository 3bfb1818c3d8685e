/*
 * Defines the fixed set of ticket details actions, each a singleton object carrying the name
 * string that Event.Action exposes, and TicketDetailsAnalyticsEvent uses these objects as the
 * action of its events.
 */
package com.callevik.android.features.tickets.detail.ui.analytics

import com.callevik.android.analytics.analytics.Event

internal sealed class TicketDetailsAction(override val name: String) : Event.Action {
    object ViewEventDetail : TicketDetailsAction("ViewEvent")
    object AddToCalendar : TicketDetailsAction("AddToCalendar")
    object ViewMap : TicketDetailsAction("ViewMap")
    object ViewOrganizer : TicketDetailsAction("ViewOrganizer")
    object ViewDigitalLinksPage : TicketDetailsAction("ViewDigitalLinksPage")
    /**
     * The reported name can differ from the object name, here and for ViewEventDetail and
     * CancelFreeOrderSuccess, so analytics data must be matched by the string.
     */
    object CancelFreeOrderAttempt : TicketDetailsAction("CancelOrderAttempt")
    object CancelFreeOrderSuccess : TicketDetailsAction("CancelledOrder")
    object CancelFreeOrderAborted : TicketDetailsAction("CancelOrderAborted")
    object ViewRefundDetail : TicketDetailsAction("ViewRefundDetails")
    object RefundRequestAttempt : TicketDetailsAction("RefundRequestAttempt")
    object ContactOrganizerAttempt : TicketDetailsAction("ContactOrganizerAttempt")
}
