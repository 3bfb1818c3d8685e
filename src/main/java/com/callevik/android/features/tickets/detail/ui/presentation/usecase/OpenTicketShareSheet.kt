/*
 * A functional interface, callable like a function, that opens a share sheet for one ticket.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.usecase

import com.callevik.android.features.tickets.detail.ui.model.ShareableTicket

fun interface OpenTicketShareSheet {
    operator fun invoke(shareableTicket: ShareableTicket)
}
