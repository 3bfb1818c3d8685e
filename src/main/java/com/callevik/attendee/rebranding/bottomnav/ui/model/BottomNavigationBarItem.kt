/*
 * One bar entry: tap handler, label, separate icons for the selected and unselected looks, and its
 * destination route id.
 */
package com.callevik.attendee.rebranding.bottomnav.ui.model

import androidx.compose.ui.graphics.vector.ImageVector

internal data class BottomNavigationBarItem(
    private val onClick: () -> Unit,
    private val title: String,
    private val selectedIcon: ImageVector,
    private val unselectedIcon: ImageVector,
    private val route: Int
)
