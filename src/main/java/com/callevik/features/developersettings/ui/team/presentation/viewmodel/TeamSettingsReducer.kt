/*
 * Turns a successful team-settings load into the content state that the settings screen renders.
 */
package com.callevik.features.developersettings.ui.team.presentation.viewmodel

import com.callevik.features.developersettings.domain.model.team.TeamSettings
import com.callevik.features.developersettings.ui.team.contract.TeamSettingsState
import com.callevik.features.developersettings.ui.team.contract.TeamSettingsUiModel

internal interface TeamSettingsReducer {
    /**
     * Ignores the incoming state and always returns Content, so any prior state is replaced
     * wholesale.
     */
    fun onLoadingSuccess(state: TeamSettingsState, event: TeamSettings): TeamSettingsState {
        return TeamSettingsState.Content(TeamSettingsUiModel(event))
    }
}
