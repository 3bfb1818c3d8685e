/*
 * Holds the attendee data a ticket screen shows: the display name, an optional QR bitmap, the
 * ticket class and the order id. The companion builds a filled-in instance.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui.model

import android.graphics.Bitmap
import com.callevik.legacy.common.utilities.BarcodeUtils

data class AttendeeUiModel(
    val displayName: String,
    val qrCode: Bitmap?,
    val ticketClassName: String?,
    val orderId: String,
) {
    companion object {
        /**
         * It is internal, so only this module can call it. Every default can be overridden except
         * orderId.
         */
        internal fun sampleUiModel(
            displayName: String = "John Doe",
            ticketClassName: String? = "General Admission",
            barCode: String? = "1234567890",
        ): AttendeeUiModel {
            // When barCode is null, qrCode stays null and no bitmap is rendered.
            val qrCode = barCode?.let {
                BarcodeUtils.getBitmap(
                    it,
                    500,
                )
            }
            return AttendeeUiModel(
                displayName = displayName,
                ticketClassName = ticketClassName,
                orderId = "1234567890",
                qrCode = qrCode,
            )
        }
    }
}
