/*
 * Models the settings screen as either loading or showing a list of preference states, with
 * navigation bar state in both cases.
 */
package com.callevik.android.features.settings.presentation.models

import com.callevik.android.shared.presentation.State

sealed class SettingsStateUi(
    val navBarState: NavBarState
) : State {
    class Content(
        navBarState: NavBarState,
        val content: List<PreferenceState>
    ) : SettingsStateUi(navBarState)

    class Loading(navBarState: NavBarState) : SettingsStateUi(navBarState)
}
