/*
 * Display data for one attendee's ticket, with QR code state and refund eligibility.
 */
package com.callevik.android.features.tickets.detail.ui.model

internal data class AttendeeUiModel(
    val displayName: String,
    val qrCode: BarcodeState,
    val ticketClassName: String?,
    val orderId: String,
    val canBeRefunded: Boolean
)
