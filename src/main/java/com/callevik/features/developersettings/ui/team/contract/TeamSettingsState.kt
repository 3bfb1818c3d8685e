/*
 * Models the team settings screen as either loading, with no data, or showing content that carries
 * its UI model.
 */
package com.callevik.features.developersettings.ui.team.contract

import com.callevik.android.shared.presentation.State

sealed class TeamSettingsState : State {
    object Loading : TeamSettingsState()

    class Content(
        val uiModel: TeamSettingsUiModel
    ) : TeamSettingsState()
}
