/*
 * Turns bottom bar tap events into matching one-shot effects without changing the state.
 * handleEvent passes each tap to handleBottomNavBarTap, which emits BottomNavBarTapped with the
 * same current screen and route.
 */
package com.callevik.attendee.react.bridge.ui.viewmodel

import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.attendee.react.bridge.ui.contract.ReactNavigationEffect
import com.callevik.attendee.react.bridge.ui.contract.ReactNavigationEvent
import com.callevik.attendee.react.bridge.ui.contract.ReactNavigationState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReactNavigationViewModel @Inject constructor() : MviViewModel<ReactNavigationState, ReactNavigationEvent, ReactNavigationEffect>(ReactNavigationState) {

    override suspend fun handleEvent(event: ReactNavigationEvent) {
        // The when covers the sealed event class exhaustively, so adding an event type requires a
        // new branch here.
        when (event) {
            is ReactNavigationEvent.BottomNavBarTap -> handleBottomNavBarTap(event)
        }
    }

    private fun handleBottomNavBarTap(event: ReactNavigationEvent.BottomNavBarTap) {
        // The fields are copied unchanged, so a null current screen stays null in the effect.
        effect {
            ReactNavigationEffect.BottomNavBarTapped(event.currentScreen, event.route)
        }
    }
}
