package com.obvilio.tickets.detail.model

/**
 * Organizer id and name with the bookmark state to submit or show.
 */
data class BookmarkedOrganizer(
    val id: String,
    val name: String,
    val bookmarked: Boolean,
)
