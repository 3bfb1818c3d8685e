/*
 * Either holds the callback for opening online content, or marks it absent.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.model

sealed class DigitalContentUiModel {
    data class Available(val onGoToOnlineEventClicked: () -> Unit) : DigitalContentUiModel()
    object Missing : DigitalContentUiModel()
}
