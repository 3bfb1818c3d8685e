/*
 * Private singleton callback taking an AttendeeQRCode.Available; invoke discards the given code,
 * so calling it has no effect.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import com.callevik.attendee.legacy.ticket.compose.presentation.model.AttendeeQRCode

private object TicketDetailsScreenPreviewOnlineEventWithInfoWith3AttendeesOnDownloadPassClickedNoOp : (AttendeeQRCode.Available) -> Unit {
    override fun invoke(qrCode: AttendeeQRCode.Available) {}
}
