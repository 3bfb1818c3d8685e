/*
 * Either a named organizer with an optional image, or the Missing singleton when there is none.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.model

sealed class ShareableTicketOrganizer {
    class Organizer(
        val name: String,
        val imageUrl: String?,
    ) : ShareableTicketOrganizer()

    object Missing : ShareableTicketOrganizer()
}
