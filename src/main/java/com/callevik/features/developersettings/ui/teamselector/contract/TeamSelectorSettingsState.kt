/*
 * Models the three screens the team selector can show: loading, error, or a team list.
 */
package com.callevik.features.developersettings.ui.teamselector.contract

import com.callevik.android.shared.presentation.State
import com.callevik.features.developersettings.ui.teamselector.presentation.model.TeamModel

sealed class TeamSelectorSettingsState : State {
    data object Loading : TeamSelectorSettingsState()

    class Error : TeamSelectorSettingsState() {
        val error: TeamSelectorSettingsUiError? = null
    }

    /**
     * Holds the ready-to-render teams, each paired with an icon resource.
     */
    class Content(val uiModel: List<TeamModel>) : TeamSelectorSettingsState()
}
