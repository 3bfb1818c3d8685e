/*
 * Holds what a ticket details screen shows (an event, its attendees and organizer state) together
 * with a callback for each user action.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui.model

import com.callevik.android.ui.organizer.model.OrganizerState

/**
 * Every callback takes no arguments and returns nothing, so the builder of this model must capture
 * any data an action needs.
 */
data class TicketDetailsUiModel(
    val event: EventUiModel,
    val attendees: List<AttendeeUiModel>,
    val organizerState: OrganizerState,
    val onBackPressed: () -> Unit,
    val onAddToCalendarClicked: () -> Unit,
    val onViewMapClicked: () -> Unit,
    val onEventDetailsClicked: () -> Unit,
    val onContactClicked: () -> Unit,
    val onAddToHomeScreenClicked: () -> Unit,
    val onReportEventClicked: () -> Unit,
    val onDownloadPassClicked: () -> Unit,
    val onRefundRequestClicked: () -> Unit,
    val onSharePressed: () -> Unit
)
