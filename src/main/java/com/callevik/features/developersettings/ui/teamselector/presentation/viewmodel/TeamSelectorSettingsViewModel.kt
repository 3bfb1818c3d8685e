/*
 * Runs the team selector screen as an MVI ViewModel that starts in Loading and runs its work on
 * the injected default dispatcher. Each incoming event becomes either a state change or a one-off
 * effect. A Load event replaces the state with Content through the reducer it implements. A team
 * click emits a navigation effect instead.
 */
package com.callevik.features.developersettings.ui.teamselector.presentation.viewmodel

import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.features.developersettings.domain.model.team.buildFakeEvent
import com.callevik.features.developersettings.ui.teamselector.contract.TeamSelectorSettingsEffect
import com.callevik.features.developersettings.ui.teamselector.contract.TeamSelectorSettingsEvent
import com.callevik.features.developersettings.ui.teamselector.contract.TeamSelectorSettingsState
import com.callevik.features.developersettings.ui.teamselector.presentation.mapper.TeamSelectorSettingsMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@HiltViewModel
internal class TeamSelectorSettingsViewModel @Inject constructor(
    @DefaultDispatcher dispatcher: CoroutineDispatcher
) : MviViewModel<TeamSelectorSettingsState, TeamSelectorSettingsEvent, TeamSelectorSettingsEffect>(
    TeamSelectorSettingsState.Loading,
    dispatcher
), TeamSelectorSettingsReducer {

    override suspend fun handleEvent(event: TeamSelectorSettingsEvent) {
        when (event) {
            TeamSelectorSettingsEvent.Load -> fetchTeamSelectorSettings()
            // Emits an effect rather than new state, so the screen's current state is left
            // unchanged.
            TeamSelectorSettingsEvent.onTeamClicked -> onTeamSelectorClicked()
        }
    }

    private fun fetchTeamSelectorSettings() {
        buildFakeEvent()
        // The block's receiver is the current state, which is what lets it call the reducer's
        // onLoadingSuccess extension; a new mapper is built on each load.
        state {
            onLoadingSuccess(
                TeamSelectorSettingsMapper()
            )
        }
    }

    private fun onTeamSelectorClicked() {
        effect { TeamSelectorSettingsEffect.NavigateTeamSettingsFragment }
    }
}
