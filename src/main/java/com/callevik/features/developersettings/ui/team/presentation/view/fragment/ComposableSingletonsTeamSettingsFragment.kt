/*
 * Keeps a composable lambda that shows the team settings screen in its loading state, held as an
 * object property so one lambda instance is shared.
 */
package com.callevik.features.developersettings.ui.team.presentation.view.fragment

import androidx.compose.runtime.Composable

import com.callevik.features.developersettings.ui.team.contract.TeamSettingsState
import com.callevik.features.developersettings.ui.team.presentation.view.TeamSettingsScreen

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsTeamSettingsFragment {
    val loadingScreen: @Composable () -> Unit = {
        TeamSettingsScreen(TeamSettingsState.Loading)
    }
}
