/*
 * One-shot effect announcing a bottom bar tap, with a nullable current screen and a target route.
 */
package com.callevik.attendee.react.bridge.ui.contract

import com.callevik.android.shared.presentation.Effect

sealed class ReactNavigationEffect : Effect {
    data class BottomNavBarTapped(val currentScreen: String?, val route: String) : ReactNavigationEffect()
}
