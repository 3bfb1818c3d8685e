/*
 * Declares one action that opens a share sheet for a ticket.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.usecase

import com.callevik.android.features.tickets.detail.ui.model.ShareableTicket

interface OpenTicketShareSheet {
    fun invoke(shareableTicket: ShareableTicket)
}
