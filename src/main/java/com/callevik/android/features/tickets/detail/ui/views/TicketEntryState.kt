/*
 * Models one info row of a ticket, either as content or as a loading placeholder. A row has an
 * icon, composable text, composable link text and a link-click callback.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Square
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.callevik.android.ui.Placeholder

sealed class TicketEntryState(
    val icon: () -> ImageVector,
    val text: @Composable () -> String,
    val linkText: @Composable () -> String,
    val onLinkClicked: () -> Unit
) {
    /**
     * Content lists linkText before text, unlike the base class, so positional callers must keep
     * this order. Its fixed icon is wrapped in a lambda to match the base signature.
     */
    class Content(
        icon: ImageVector = Icons.Default.Square,
        linkText: @Composable () -> String = { "" },
        text: @Composable () -> String = { "" },
        onLinkClicked: () -> Unit = {},
    ): TicketEntryState(
        icon = { icon },
        text = text,
        linkText = linkText,
        onLinkClicked = onLinkClicked
    )

    data object Loading: TicketEntryState(
        icon = { Icons.Default.Square },
        text = { " ".repeat(40) },
        linkText = { "" },
        onLinkClicked = {}
    ), Placeholder
}
