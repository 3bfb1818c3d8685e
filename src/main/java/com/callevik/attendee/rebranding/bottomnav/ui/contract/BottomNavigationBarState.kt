/*
 * Bottom bar state; Content is its only case and wraps the UI model to render.
 */
package com.callevik.attendee.rebranding.bottomnav.ui.contract

import com.callevik.android.shared.presentation.State

sealed class BottomNavigationBarState : State {
    internal class Content(private val uiModel: BottomNavigationBarUiModel) : BottomNavigationBarState()
}
