/*
 * Compose tooling preview that renders one SelectableRow with sample text and a no-op click
 * handler.
 */
package com.callevik.attendee.legacy.event.ui

import androidx.compose.runtime.Composable

class Preview {

    @androidx.compose.ui.tooling.preview.Preview
    @Composable
    internal fun SelectableRowPreview() {
        SelectableRow(
            state = SelectableRowState(text = "Agenda"),
            onClick = {}
        )
    }
}
