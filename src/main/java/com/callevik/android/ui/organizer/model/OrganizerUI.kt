/*
 * Organizer display data. Name and description default to 40 and 300 spaces, and the follower
 * count and following flag can change in place.
 */
package com.callevik.android.ui.organizer.model

data class OrganizerUI(
    val id: String = "",
    val name: String = " ".repeat(40),
    var numberOfFollowers: Int = 0,
    val isShowingFollowers: Boolean = false,
    val description: String = " ".repeat(300),
    val imageUrl: String = "",
    var isFollowing: Boolean = false,
    val listeners: OrganizerListeners = OrganizerListeners()
)
