/*
 * Singleton function that accepts an AttendeeQRCode.Available and discards it, so every call has
 * no effect.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import com.callevik.attendee.legacy.ticket.compose.presentation.model.AttendeeQRCode

object TicketDetailsScreenPreviewOnlineEventWithoutInfoWith3AttendeesOnDownloadPassClickedNoOp : (AttendeeQRCode.Available) -> Unit {

    override fun invoke(it: AttendeeQRCode.Available) {}
}
