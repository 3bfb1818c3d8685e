/*
 * Declares the one-off effects the team selector emits; its only one navigates to team settings.
 */
package com.callevik.features.developersettings.ui.teamselector.contract

import com.callevik.android.shared.presentation.Effect

sealed class TeamSelectorSettingsEffect : Effect {
    object NavigateTeamSettingsFragment : TeamSelectorSettingsEffect()
}
