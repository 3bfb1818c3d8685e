/*
 * Sealed effects for developer settings; its one case requests navigation to the team selector
 * fragment.
 */
package com.callevik.features.developersettings.ui.developer.contract

import com.callevik.android.shared.presentation.Effect

sealed class DeveloperSettingsEffect : Effect {
  object NavigateTeamSelectorFragment : DeveloperSettingsEffect()
}
