/*
 * Turns a bottom navigation bar effect into a call on the NavigationHost passed in, which is
 * supplied per call so the handler keeps no navigation state.
 */
package com.callevik.attendee.rebranding.bottomnav.ui.presentation.viewmodel

import com.callevik.attendee.foundation.navigation.NavigationHost
import com.callevik.attendee.rebranding.bottomnav.ui.contract.BottomNavigationBarEffect
import javax.inject.Inject

class BottomNavigationEffectHandler @Inject constructor() {

    fun handle(
        effect: BottomNavigationBarEffect,
        navigation: NavigationHost
    ) {
        when (effect) {
            is BottomNavigationBarEffect.Navigate -> navigation.navigateTo(effect.route)
        }
    }
}
