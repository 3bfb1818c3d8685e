/*
 * Drives the team settings screen. It starts in Loading and reacts to the Load event by building
 * settings from buildFakeEvent. It then pushes those settings through the reducer's
 * onLoadingSuccess, which moves the screen to Content.
 */
package com.callevik.features.developersettings.ui.team.presentation.viewmodel

import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.features.developersettings.domain.model.team.buildFakeEvent
import com.callevik.features.developersettings.ui.team.contract.TeamSettingsEffect
import com.callevik.features.developersettings.ui.team.contract.TeamSettingsEvent
import com.callevik.features.developersettings.ui.team.contract.TeamSettingsState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@HiltViewModel
internal class TeamSettingsViewModel @Inject constructor(@DefaultDispatcher dispatcher: CoroutineDispatcher) :
    MviViewModel<TeamSettingsState, TeamSettingsEvent, TeamSettingsEffect>(
        TeamSettingsState.Loading,
        dispatcher
    ), TeamSettingsReducer {

    /**
     * Only Load does anything; every other event is dropped silently.
     */
    override suspend fun handleEvent(event: TeamSettingsEvent) {
        when (event) {
            TeamSettingsEvent.Load -> {
                fetchTeamSettings()
            }
            else -> {
                // no-op
            }
        }
    }

    private fun fetchTeamSettings() {
        val settings = buildFakeEvent()

        // Inside the state block, this is the current TeamSettingsState, which the reducer
        // receives and discards.
        state {
            onLoadingSuccess(this, settings)
        }
    }
}
