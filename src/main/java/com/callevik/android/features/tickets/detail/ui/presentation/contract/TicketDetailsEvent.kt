/*
 * Lists the inputs the ticket detail screen can send, from the initial Load through navigation,
 * sharing, bookmarking and refund steps. Many subtypes carry the same payload as a counterpart in
 * TicketDetailsEffect. OnShareEvent and OnSendTicket instead carry raw inputs, TicketEvent and
 * ShareTicketParams, where the matching effects hold ShareableEvent and ShareableTicket. Refund
 * input is split into a request that carries an isFreeOrder flag and separate attempt and abort
 * events for free orders.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.contract

import com.obvilio.tickets.detail.model.BookmarkedOrganizer
import com.obvilio.tickets.detail.model.eventtickets.TicketEvent
import com.obvilio.tickets.detail.model.eventtickets.TicketEventOrganizer
import com.callevik.android.features.tickets.detail.ui.model.RefundRequest
import com.callevik.android.features.tickets.detail.ui.model.ShareTicketParams
import com.callevik.android.shared.presentation.Event

sealed class TicketDetailsEvent : Event {
    data object Load : TicketDetailsEvent()

    class OnEventDetails(
        val event: TicketEvent
    ) : TicketDetailsEvent()

    class OnViewMap(
        val event: TicketEvent
    ) : TicketDetailsEvent()

    data object OnBack : TicketDetailsEvent()

    class OnPassbook(
        val barcode: String
    ) : TicketDetailsEvent()

    class OnContactOrganizer(
        val organizerId: String
    ) : TicketDetailsEvent()

    class OnAddToHomeScreen(
        val eventName: String,
        val orderId: String
    ) : TicketDetailsEvent()

    class OnShareEvent(
        val event: TicketEvent
    ) : TicketDetailsEvent()

    class OnAddToCalendar(
        val event: TicketEvent
    ) : TicketDetailsEvent()

    class OnViewOrganizerProfile(
        val organizer: TicketEventOrganizer
    ) : TicketDetailsEvent()

    /**
     * OnBookmark and OnGoToOnlineEvent are data classes, so instances with equal payloads are
     * equal and get generated copy and toString. The other payload events compare by reference.
     */
    data class OnBookmark(
        val bookmarkedOrganizer: BookmarkedOrganizer
    ) : TicketDetailsEvent()

    class OnSendTicket(
        val shareTicketParams: ShareTicketParams
    ) : TicketDetailsEvent()

    class ViewRefundRequestDetail(
        val refundRequest: RefundRequest.Available
    ) : TicketDetailsEvent()

    /**
     * isFreeOrder travels with the order id, so a handler can choose free or paid handling from
     * this event alone.
     */
    class OnRefundRequest(
        val orderId: String,
        val isFreeOrder: Boolean
    ) : TicketDetailsEvent()

    /**
     * A plain object rather than a data object, so its toString is the default class-name-and-hash
     * form.
     */
    object OnReportEvent : TicketDetailsEvent()

    /**
     * orderId is private here and in OnFreeOrderRefundAborted, so outside the class these events
     * are told apart only by their type and the id cannot be read.
     */
    class OnFreeOrderRefundAttempt(
        private val orderId: String
    ) : TicketDetailsEvent()

    class OnFreeOrderRefundAborted(
        private val orderId: String
    ) : TicketDetailsEvent()

    data class OnGoToOnlineEvent(
        val digitalContentUrl: String
    ) : TicketDetailsEvent()
}
