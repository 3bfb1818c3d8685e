/*
 * Previews ClickableHorizontalEventCard in EBTheme with the sample singleEventsGridData; only
 * PreviewClickHorizontalEventCard carries @Preview, and ClickOnlyHorizontalEventCard just calls
 * it.
 */
package com.callevik.android.ui.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme

class ClickHorizontalEventCardPreview {
    @Composable
    private fun ClickOnlyHorizontalEventCard() {
        PreviewClickHorizontalEventCard()
    }

    @Preview
    @Composable
    private fun PreviewClickHorizontalEventCard() {
        EBTheme(false) {
            // The trailing empty lambda means a click does nothing in the preview.
            ClickableHorizontalEventCard(eventsGridData = singleEventsGridData) {}
        }
    }
}
