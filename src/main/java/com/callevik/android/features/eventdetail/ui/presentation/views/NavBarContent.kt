/*
 * Bundles the nav bar title, favourite and organizer flags and listeners, each with a default.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

data class NavBarContent(
    val title: String = "",
    val isFavorite: Boolean = false,
    val hasOrganizer: Boolean = false,
    val listeners: NavBarListeners = NavBarListeners()
)
