/*
 * Immutable UI model that pairs an organizer's id and name with a bookmarked flag.
 */
package com.callevik.android.features.tickets.detail.ui.model

data class BookmarkedOrganizer(
    val id: String,
    val name: String,
    val bookmarked: Boolean,
)
