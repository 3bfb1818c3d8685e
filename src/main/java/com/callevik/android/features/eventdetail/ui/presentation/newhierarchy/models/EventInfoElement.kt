/*
 * Defines the two closed shapes of an event info entry: a single row, or a row paired with
 * description text.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.models

import androidx.compose.ui.graphics.vector.ImageVector

sealed class EventInfoElement {

    class SingleRow(
        val title: String,
        val icon: ImageVector,
        val contentDescription: String,
        val onClick: (() -> Unit)? = null
    ) : EventInfoElement()

    class WithDescription(
        val header: SingleRow,
        val description: String
    ) : EventInfoElement()
}
