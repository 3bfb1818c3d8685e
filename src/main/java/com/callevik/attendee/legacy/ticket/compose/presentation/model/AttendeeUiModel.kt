/*
 * Holds the display data for one attendee, and a companion helper that builds a sample with
 * default values.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.model

data class AttendeeUiModel(
    val displayName: String,
    val qrCode: AttendeeQRCode,
    val ticketClassName: String?,
    val orderId: String,
    val canBeRefunded: Boolean
) {
    companion object {
        /**
         * Builds a sample whose orderId and canBeRefunded are fixed; a null barCode becomes
         * Missing, while any non-null barCode is wrapped in Available.
         */
        internal fun sampleUiModel(
            displayName: String = "John Doe",
            ticketClassName: String? = "General Admission",
            barCode: String? = "1234567890"
        ) = AttendeeUiModel(
            displayName = displayName,
            qrCode = barCode?.let { AttendeeQRCode.Available(it) } ?: AttendeeQRCode.Missing,
            ticketClassName = ticketClassName,
            orderId = "1234567890",
            canBeRefunded = true
        )
    }
}
