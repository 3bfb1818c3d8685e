/*
 * Holds an error type with retry and back callbacks that do nothing by default.
 */
package com.callevik.android.features.eventdetail.ui.presentation

data class EventErrorUiModel(
    val type: EventErrors,
    private val message: String = "",
    val reloadClicked: () -> Unit = {},
    val onBackPressed: () -> Unit = {},
)
