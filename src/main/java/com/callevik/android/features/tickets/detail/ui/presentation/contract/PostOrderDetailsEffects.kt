/*
 * Lists every effect the post-order details screen can emit, as one sealed hierarchy so a `when`
 * over it can be exhaustive. Subclasses that also implement Navigation are tagged as navigation.
 * OnQuestionsCompleted, HandleOrganizerBookmark and CancelFreeOrder are the ones that do not
 * implement it. The reducer builds these effects inside lambdas it hands to an effects callback.
 * One example is OpenRefundDetailView, created from the callback stored in a pending refund state.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.contract

import com.obvilio.tickets.detail.model.BookmarkedOrganizer
import com.obvilio.tickets.list.models.Event
import com.callevik.android.features.tickets.detail.ui.model.RefundRequest
import com.callevik.android.features.tickets.detail.ui.model.ShareTicketParams
import com.callevik.android.features.tickets.detail.ui.model.ShareableTicket
import com.callevik.android.shared.presentation.Effect
import com.callevik.android.shared.presentation.share.ShareableEvent
import com.callevik.features.attendee.tickets.domain.models.CancelFreeOrderParams
import com.callevik.platform.models.NavigableVenue
import com.callevik.platform.models.SchedulableEvent

/**
 * Side effects to be produced at some point.
 */
sealed class PostOrderDetailsEffects : Effect {
    /**
     * Data-free singleton, so matching and equality need no fields.
     */
    data object NavigateBack : PostOrderDetailsEffects(), Navigation

    /**
     * The order is private, so a consumer can tell this effect apart only by its type and cannot
     * read its order.
     */
    class OnQuestionsCompleted(private val order: String) : PostOrderDetailsEffects()

    class ReportEvent(val event: String) : PostOrderDetailsEffects(), Navigation

    class OpenEventDetailView(val event: Event) : PostOrderDetailsEffects(), Navigation

    class ContactOrganizer(val event: String, val organizer: String) : PostOrderDetailsEffects(), Navigation

    class AddEventToCalendar(val event: SchedulableEvent) : PostOrderDetailsEffects(), Navigation

    class GoToOnlineEvent(val digitalContentUrl: String) : PostOrderDetailsEffects(), Navigation

    class PassbookPressed(val event: String, val barcode: String) : PostOrderDetailsEffects(), Navigation

    /**
     * Accepts only the Browsable variant of NavigableVenue, so no other kind of venue can be sent
     * to a map.
     */
    class OpenMapForEvent(val venue: NavigableVenue.Browsable) : PostOrderDetailsEffects(), Navigation

    class OpenEventShareSheet protected constructor() : PostOrderDetailsEffects(), Navigation {
        var event: ShareableEvent? = null
            private set
    }

    class ShareTicket(val shareableTicket: ShareableTicket) : PostOrderDetailsEffects(), Navigation

    class SendTicket(val shareTicketParams: ShareTicketParams) : PostOrderDetailsEffects(), Navigation

    class OpenOrganizerProfile(val organizer: String) : PostOrderDetailsEffects(), Navigation

    /**
     * The organizer is private, so handlers can match this effect but cannot read its payload.
     */
    class HandleOrganizerBookmark(private val bookmarkedOrganizer: BookmarkedOrganizer) : PostOrderDetailsEffects()

    /**
     * The request is private, so only the type is visible to consumers.
     */
    class CancelFreeOrder(private val request: CancelFreeOrderParams) : PostOrderDetailsEffects()

    /**
     * Requires the Available refund variant; the reducer builds one with a PENDING status.
     */
    class OpenRefundDetailView(val refundRequest: RefundRequest.Available) : PostOrderDetailsEffects(), Navigation
}
