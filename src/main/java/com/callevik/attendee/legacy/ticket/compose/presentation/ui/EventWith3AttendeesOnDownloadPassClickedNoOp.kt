/*
 * A private singleton callback that accepts an AttendeeQRCode.Available value and ignores it, so
 * invoking it has no effect.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import com.callevik.attendee.legacy.ticket.compose.presentation.model.AttendeeQRCode

private object EventWith3AttendeesOnDownloadPassClickedNoOp : (AttendeeQRCode.Available) -> Unit {
    override fun invoke(qrCode: AttendeeQRCode.Available) {
        // no-op
    }
}
