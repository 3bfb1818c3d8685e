/*
 * Defines a sample composable that renders the QR ticket card with fixed placeholder text, colors
 * and flags, wraps it in the app theme, and passes no-op lambdas for every callback so the layout
 * can be viewed without real ticket data.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.callevik.android.theme.EBTheme
import kotlinx.collections.immutable.persistentListOf

/**
 * Only holds the sample composable; it has no state or other members.
 */
class QRCodePreview {

    @Composable
    private fun QRSample() {
        // The card is drawn inside the theme so that theme colors and typography it reads resolve
        // as they would on screen.
        EBTheme(false) {
            // The flags pick one visual case: a live, free event whose QR code is hidden, with the
            // live indicator, transfer option and access-control button shown; the attendee list
            // is empty while its section is marked visible.
            QRCodeModel(
                eventName = "Sample event",
                dateTime = "3 Dec, 9am - 10am",
                location = "1 Example Street, Sample Town",
                scenePrimaryColor = Color.Blue,
                accessControlQrCodeGcl = "QRCode has been loaded.",
                isLive = true,
                isDeleted = false,
                isQRCodeVisible = false,
                showLiveIndicator = true,
                isFreeEvent = true,
                onViewInMapsClick = { },
                onShareQRCodeClick = { },
                onDownloadQRCodeClick = { },
                onTransferClick = { },
                showTransferOption = true,
                ticketScanning = { },
                backgroundColor = Color.White,
                showAccessControlButton = true,
                showAccessControlIndicator = false,
                showSnackbar = { _: QRSnackBarType, _: Int?, _: String?, _: String? -> },
                uiModel = QRCodeUiModel(
                    attendeeInfo = persistentListOf(),
                    attendeeInformationVisible = true,
                    sectionTitle = "SectionTitle",
                    orderNumberVisible = true,
                    orderNumber = "2425773",
                    onReplaceTicketClicked = { },
                    addToCalendarAvailable = true
                )
            )
        }
    }
}
