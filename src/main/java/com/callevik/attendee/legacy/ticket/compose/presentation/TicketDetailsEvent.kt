/*
 * Defines the closed set of actions and lifecycle signals that the ticket details screen can send
 * as an Event. Each subclass carries only what its action needs, such as a destination event, an
 * organizer profile, an order id or a refund request. Actions with no payload are singleton
 * objects. Because the class is sealed, code that branches on these events can list every case
 * without a fallback.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation

import com.callevik.android.shared.presentation.Event
import com.callevik.attendee.legacy.ticket.compose.data.refundrequest.RefundRequest
import com.callevik.attendee.legacy.ticket.compose.presentation.model.AttendeeQRCode
import com.callevik.attendee.legacy.ticket.compose.presentation.model.BookmarkedOrganizer
import com.callevik.attendee.legacy.ticket.compose.presentation.model.ShareTicketParams
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.destination.DestinationProfile

/**
 * Sealed, so every subclass is declared in this file, and a when expression over
 * TicketDetailsEvent is exhaustive without an else branch.
 */
sealed class TicketDetailsEvent : Event {

    /**
     * Load, OnBack and OnReportEvent are objects, so each has one instance that carries no data.
     */
    object Load : TicketDetailsEvent()

    object OnBack : TicketDetailsEvent()

    data class OnGoToOnlineEvent(
        val digitalContentUrl: String
    ) : TicketDetailsEvent()

    class OnAddToCalendar(val event: DestinationEvent) : TicketDetailsEvent()

    class OnEventDetails(val event: DestinationEvent) : TicketDetailsEvent()

    class OnShareEvent(val event: DestinationEvent) : TicketDetailsEvent()

    class OnViewMap(val event: DestinationEvent) : TicketDetailsEvent()

    class OnViewOrganizerProfile(val organizer: DestinationProfile) : TicketDetailsEvent()

    /**
     * Accepts only the Available variant of AttendeeQRCode, so no other AttendeeQRCode variant can
     * be passed here.
     */
    class OnPassbook(val barcode: AttendeeQRCode.Available) : TicketDetailsEvent()

    /**
     * OnBookmark and OnGoToOnlineEvent are data classes, so two instances with equal fields are
     * equal, while the plain classes compare by identity.
     */
    data class OnBookmark(val bookmarkedOrganizer: BookmarkedOrganizer) : TicketDetailsEvent()

    class OnContactOrganizer(val organizerId: String) : TicketDetailsEvent()

    class OnManagePressed(val orderId: String) : TicketDetailsEvent()

    object OnReportEvent : TicketDetailsEvent()

    class OnSendTicket(val shareTicketParams: ShareTicketParams) : TicketDetailsEvent()

    class OnTicketsScroll(
        val orderId: String
    ) : TicketDetailsEvent()

    class OnAddToHomeScreen(
        val eventName: String,
        val orderId: String
    ) : TicketDetailsEvent()

    class OnFreeOrderRefundAttempt(val orderId: String) : TicketDetailsEvent()

    class OnFreeOrderRefundAborted(val orderId: String): TicketDetailsEvent()

    class OnRefundRequest(val orderId: String, val isFreeOrder: Boolean) : TicketDetailsEvent()

    /**
     * Typed to RefundRequest.Available; the mapper's viewInDetail creates this event only for that
     * variant.
     */
    class ViewRefundRequestDetail(val refundRequest: RefundRequest.Available) : TicketDetailsEvent()
}
