/*
 * Bar data to render: the item list plus an optional selected route, null by default.
 */
package com.callevik.attendee.rebranding.bottomnav.ui.contract

import com.callevik.attendee.rebranding.bottomnav.ui.model.BottomNavigationBarItem

internal class BottomNavigationBarUiModel(
    private val items: List<BottomNavigationBarItem>,
    private val selectedRoute: Int? = null
)
