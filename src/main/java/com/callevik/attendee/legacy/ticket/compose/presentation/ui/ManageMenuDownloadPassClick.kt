package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import com.callevik.attendee.legacy.ticket.compose.presentation.model.AttendeeQRCode

/**
 * Click handler usable wherever a plain () -> Unit is expected. attendeeQRCode must be
 * AttendeeQRCode.Available. The cast only silences the type check, so any other value fails when
 * the callback reads its argument.
 */
private class ManageMenuDownloadPassClick(
    private val onDownloadPassClicked: (AttendeeQRCode.Available) -> Unit,
    private val attendeeQRCode: AttendeeQRCode
) : () -> Unit {

    override fun invoke() {
        // The QR code is passed through unchecked; callers only create this for available codes.
        @Suppress("UNCHECKED_CAST")
        (onDownloadPassClicked as (AttendeeQRCode) -> Unit).invoke(attendeeQRCode)
    }
}
