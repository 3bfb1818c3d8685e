/*
 * Defines the one-off effects the ticket details screen can emit: navigation, sharing, calendar
 * and home-screen actions, and error toasts. Objects carry no data. Classes carry the event, id,
 * URL or barcode their handler needs.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation

import com.callevik.android.shared.presentation.Effect
import com.callevik.android.shared.presentation.share.ShareableEvent
import com.callevik.attendee.legacy.ticket.compose.data.refundrequest.RefundRequest
import com.callevik.attendee.legacy.ticket.compose.presentation.model.BookmarkedOrganizer
import com.callevik.attendee.legacy.ticket.compose.presentation.model.ShareableTicket
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.destination.DestinationProfile

/**
 * Subtypes are plain classes, not data classes, so two effects with the same fields are not equal.
 */
sealed class TicketDetailsEffect : Effect {
    object ReportEvent : TicketDetailsEffect()
    object OpenTicketsFragment : TicketDetailsEffect()
    object NavigateBack : TicketDetailsEffect()
    /**
     * Shares a ShareableTicket, unlike OpenEventShareSheet, which shares a ShareableEvent.
     */
    class ShareTicket(val shareableTicket: ShareableTicket) : TicketDetailsEffect()

    class OpenEventDetailView(val event: DestinationEvent) : TicketDetailsEffect()

    /**
     * Carries only the event name and order id, not the whole event.
     */
    class AddEventShortcutToHomeScreen(
        val eventName: String,
        val orderId: String
    ) : TicketDetailsEffect()

    class OpenEventShareSheet(val event: ShareableEvent) : TicketDetailsEffect()

    class AddEventToCalendar(val event: DestinationEvent) : TicketDetailsEffect()
    class OpenMapForEvent(val event: DestinationEvent) : TicketDetailsEffect()
    class GoToOnlineEvent(val digitalContentUrl: String) : TicketDetailsEffect()
    class PassbookPressed(val barcode: String) : TicketDetailsEffect()
    class OpenOrganizerProfile(val organizer: DestinationProfile) : TicketDetailsEffect()

    class HandleOrganizerBookmark(val bookmarkedOrganizer: BookmarkedOrganizer) :
        TicketDetailsEffect()

    /**
     * Keyed by order id, which is the same key GetRefundRequest uses for lookups.
     */
    class OpenRefundForm(val orderId: String) : TicketDetailsEffect()
    class ContactOrganizer(val organizerId: String) : TicketDetailsEffect()

    object ShowRefundErrorToast : TicketDetailsEffect()
    object ShowMessageError : TicketDetailsEffect()
    /**
     * Accepts only RefundRequest.Available, so this effect cannot be built from NotAvailable.
     */
    class OpenRefundDetailView(
        val refundRequest: RefundRequest.Available
    ) : TicketDetailsEffect()
}
