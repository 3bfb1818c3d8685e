/*
 * Wraps a TeamSettingsError in a data class, giving value equality for UI state.
 */
package com.callevik.features.developersettings.ui.team.contract

data class TeamSettingsUiError(val error: TeamSettingsError)
