package com.callevik.android.features.tickets.detail.ui.model

/**
 * Stuff that is displayed on shareable ticket about the organizer.
 */
sealed class ShareableTicketOrganizer {
    /**
     * Use Missing instead of a nullable organizer so callers must handle its absence explicitly.
     */
    object Missing : ShareableTicketOrganizer()
    class Organizer(
        val name: String,
        val imageUrl: String?
    ) : ShareableTicketOrganizer()
}
