/*
 * Holds the navigation bar's title, favorite and organizer flags, and its callbacks.
 */
package com.callevik.android.features.eventdetails.presentation.views

data class NavBarContent(
    val title: String = "",
    val isFavorite: Boolean = false,
    val hasOrganizer: Boolean = false,
    val listeners: NavBarListeners = NavBarListeners()
)
