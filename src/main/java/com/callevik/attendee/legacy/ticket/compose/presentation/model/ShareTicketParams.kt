/*
 * Groups the attendee, event, loaded organizer content and ticket index needed to share one
 * ticket.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.model

import com.callevik.android.ui.organizer.model.OrganizerState

data class ShareTicketParams(
    val attendee: AttendeeUiModel,
    val event: EventUiModel,
    val organizer: OrganizerState.Content,
    val ticketIndex: TicketIndex,
)
