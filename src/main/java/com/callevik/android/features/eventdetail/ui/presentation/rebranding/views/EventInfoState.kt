/*
 * Holds the info entries to show: either real content or a fixed three-row loading list that is
 * also marked as a Placeholder.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Square
import com.callevik.android.ui.Placeholder

sealed class EventInfoState(val entries: List<EventInfoEntry>) {
    class Content(entries: List<EventInfoEntry>) : EventInfoState(entries)

    // Blank entries whose text only gives the placeholder its width
    data object Loading : EventInfoState(
        entries = List(3) {
            /**
             * Each of the three rows pairs a filled square icon with an 80-space title.
             */
            EventInfoEntry.Title(
                icon = Icons.Default.Square,
                title = { " ".repeat(80) },
            )
        },
    ), Placeholder
}
