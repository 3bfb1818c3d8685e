/*
 * Bundles an error kind with optional message text and a reload callback.
 */
package com.callevik.android.features.eventdetails.presentation

data class EventErrorUiModel(
    val type: EventErrors,
    val message: String = "",
    val reloadClicked: () -> Unit = {},
)
