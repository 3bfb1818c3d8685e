/*
 * Holds an organizer's id, name and whether it is bookmarked.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.model

data class BookmarkedOrganizer(
    val id: String,
    val name: String,
    val bookmarked: Boolean
)
