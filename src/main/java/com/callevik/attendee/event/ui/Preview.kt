/*
 * Renders a SelectableRow labelled Agenda with a click handler that does nothing.
 */
package com.callevik.attendee.event.ui

import androidx.compose.runtime.Composable

class Preview {
    @Composable
    internal fun SelectableRowPreview() {
        SelectableRow(
            state = SelectableRowState("Agenda"),
            onClick = {}
        )
    }
}
