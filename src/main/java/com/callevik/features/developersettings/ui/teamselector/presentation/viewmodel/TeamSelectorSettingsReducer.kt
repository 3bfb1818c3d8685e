/*
 * Holds the state change applied when team loading succeeds, as an extension the ViewModel gets by
 * implementing this interface.
 */
package com.callevik.features.developersettings.ui.teamselector.presentation.viewmodel

import com.callevik.features.developersettings.ui.teamselector.contract.TeamSelectorSettingsState
import com.callevik.features.developersettings.ui.teamselector.presentation.mapper.TeamSelectorSettingsMapper

internal interface TeamSelectorSettingsReducer {
    /**
     * Ignores the receiver state and always returns Content holding the teams from
     * mapper.mapTeamToTeamModel().
     */
    fun TeamSelectorSettingsState.onLoadingSuccess(
        mapper: TeamSelectorSettingsMapper
    ): TeamSelectorSettingsState {
        return TeamSelectorSettingsState.Content(mapper.mapTeamToTeamModel())
    }
}
