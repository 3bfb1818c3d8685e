/*
 * Shows TellUsEventsYouLikeCard in the Compose tool preview, wrapped in EBTheme.
 */
package com.callevik.android.ui.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

class TellUsEventsYouLikeCardPreview {
    @Composable
    @Preview
    private fun PreviewTellUsEventsYouLikeCard() {
        EBTheme(false) {
            // The empty lambda makes the card's callback do nothing here.
            TellUsEventsYouLikeCard({})
        }
    }
}
