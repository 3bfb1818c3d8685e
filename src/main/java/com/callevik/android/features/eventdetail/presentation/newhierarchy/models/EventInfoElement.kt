/*
 * Models lines of event information: either a single row, or a row paired with a description text.
 */
package com.callevik.android.features.eventdetail.presentation.newhierarchy.models

import androidx.compose.ui.graphics.vector.ImageVector

internal sealed class EventInfoElement {
    /**
     * onClick defaults to null, so a row needs no click action.
     */
    class SingleRow(
        val title: String,
        val icon: ImageVector,
        val contentDescription: String,
        val onClick: (() -> Unit)? = null,
    ) : EventInfoElement()

    class WithDescription(
        val header: SingleRow,
        val description: String,
    ) : EventInfoElement()
}
