/*
 * Previews the QRCode composable encoding an event URL string, wrapped in EBTheme with the
 * background shown.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.callevik.android.theme.EBTheme

class QRCodePreview {

    @Preview(showBackground = true)
    @Composable
    private fun QRSample() {
        EBTheme {
            QRCode(text = "https://events.example/event/123456")
        }
    }
}
