package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.runtime.Composable
import com.callevik.attendee.legacy.ticket.compose.presentation.model.AttendeeQRCode

/**
 * Holds the composable lambda that shows [QRCode] with an available attendee QR code.
 */
object QRCodeSingletons {
    /**
     * The code value is a fixed literal, so every rendering shows the same QR content.
     */
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
            QRCode(
                qrCode = AttendeeQRCode.Available("1234567890")
            )
        }
}
