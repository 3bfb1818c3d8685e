/*
 * Wraps the domain team settings unchanged as the screen's UI model.
 */
package com.callevik.features.developersettings.ui.team.contract

import com.callevik.features.developersettings.domain.model.team.TeamSettings

data class TeamSettingsUiModel(
    val teamSettings: TeamSettings
)
