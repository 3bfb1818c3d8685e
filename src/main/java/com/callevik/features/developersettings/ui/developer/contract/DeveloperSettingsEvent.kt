/*
 * Sealed events for developer settings: a load request and a tap on the team selector entry.
 */
package com.callevik.features.developersettings.ui.developer.contract

import com.callevik.android.shared.presentation.Event

sealed class DeveloperSettingsEvent : Event {
  data object Load : DeveloperSettingsEvent()

  data object OnTeamSelectorClicked : DeveloperSettingsEvent()
}
