/*
 * Models the ticket details screen as either loaded content, pairing the ticket and refund models,
 * or loading.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.state

import com.callevik.android.shared.presentation.State
import com.callevik.attendee.legacy.ticket.compose.presentation.model.TicketDetailsUiModel

sealed class TicketDetailsViewState : State {
    data class Content(
        val ticketDetailsUiModel: TicketDetailsUiModel,
        val refundRequestUiModel: RefundRequestUiModel
    ) : TicketDetailsViewState()
    /**
     * Loading holds only a back-press callback, so the user can still leave before content
     * arrives.
     */
    data class Loading(val onBackPressed: () -> Unit) : TicketDetailsViewState()
}
