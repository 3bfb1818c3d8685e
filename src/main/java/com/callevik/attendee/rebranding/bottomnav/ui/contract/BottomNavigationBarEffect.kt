/*
 * Bottom bar effects: Navigate holds the destination id emitted when an item is tapped.
 */
package com.callevik.attendee.rebranding.bottomnav.ui.contract

import com.callevik.android.shared.presentation.Effect

internal sealed class BottomNavigationBarEffect : Effect {
    internal class Navigate(private val route: Int) : BottomNavigationBarEffect()
}
