/*
 * Describes an error to show, with optional text and a retry callback.
 */
package com.callevik.android.features.eventdetail.presentation

data class EventErrorUiModel(
    val type: EventErrors,
    val message: String = "",
    val reloadClicked: () -> Unit = {},
)
