/*
 * Events the team selector accepts: Load, and onTeamClicked, which carries no team.
 */
package com.callevik.features.developersettings.ui.teamselector.contract

import com.callevik.android.shared.presentation.Event

sealed class TeamSelectorSettingsEvent : Event {
    object Load : TeamSelectorSettingsEvent()

    object onTeamClicked : TeamSelectorSettingsEvent()
}
