/*
 * Defines the closed set of one-off actions the ticket detail screen can be asked to carry out:
 * navigation, share sheets, calendar and home-screen shortcuts, refund screens, organizer actions
 * and error messages. Each subtype holds only the data its action needs. Because the hierarchy is
 * sealed, a `when` over it is checked for exhaustiveness, so adding a subtype forces every such
 * `when` to cover it.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.contract

import com.obvilio.tickets.detail.model.BookmarkedOrganizer
import com.obvilio.tickets.detail.model.eventtickets.TicketEvent
import com.obvilio.tickets.detail.model.eventtickets.TicketEventOrganizer
import com.callevik.android.features.tickets.detail.ui.model.RefundRequest
import com.callevik.android.features.tickets.detail.ui.model.ShareableTicket
import com.callevik.android.shared.presentation.Effect
import com.callevik.android.shared.presentation.share.ShareableEvent

sealed class TicketDetailsEffect : Effect {
    /**
     * Effects with a payload are plain classes, so two instances holding the same data still
     * compare unequal. The payload-free effects are data objects, so each has a single instance.
     */
    class OpenMapForEvent(
        val event: TicketEvent
    ) : TicketDetailsEffect()

    class OpenEventDetailView(
        val event: TicketEvent
    ) : TicketDetailsEffect()

    data object NavigateBack : TicketDetailsEffect()

    /**
     * Takes a ShareableEvent rather than a TicketEvent, so the TicketEvent carried by the share
     * input must be converted before this effect can be built.
     */
    class OpenEventShareSheet(
        val event: ShareableEvent
    ) : TicketDetailsEffect()

    class AddEventToCalendar(
        val event: TicketEvent
    ) : TicketDetailsEffect()

    class PassbookPressed(
        val barcode: String
    ) : TicketDetailsEffect()

    class OpenOrganizerProfile(
        val organizer: TicketEventOrganizer
    ) : TicketDetailsEffect()

    data object ShowMessageError : TicketDetailsEffect()

    class ShareTicket(
        val shareableTicket: ShareableTicket
    ) : TicketDetailsEffect()

    data object OpenTicketsFragment : TicketDetailsEffect()

    class HandleOrganizerBookmark(
        val bookmarkedOrganizer: BookmarkedOrganizer
    ) : TicketDetailsEffect()

    class ContactOrganizer(
        val organizerId: String
    ) : TicketDetailsEffect()

    class AddEventShortcutToHomeScreen(
        val eventName: String,
        val orderId: String
    ) : TicketDetailsEffect()

    class OpenRefundForm(
        val orderId: String
    ) : TicketDetailsEffect()

    /**
     * Typed as RefundRequest.Available, so a refund request in any other state cannot open the
     * detail view and is rejected at compile time.
     */
    class OpenRefundDetailView(
        val refundRequest: RefundRequest.Available
    ) : TicketDetailsEffect()

    data object ShowRefundErrorToast : TicketDetailsEffect()

    class GoToOnlineEvent(
        val digitalContentUrl: String
    ) : TicketDetailsEffect()

    data object ReportEvent : TicketDetailsEffect()
}
