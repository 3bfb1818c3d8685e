/*
 * Event sent when a bottom bar tab is tapped, carrying an optional current screen and a route.
 */
package com.callevik.attendee.react.bridge.ui.contract

import com.callevik.android.shared.presentation.Event

sealed class ReactNavigationEvent : Event {
    data class BottomNavBarTap(val currentScreen: String?, val route: String) : ReactNavigationEvent()
}
