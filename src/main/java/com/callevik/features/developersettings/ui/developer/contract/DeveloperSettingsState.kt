/*
 * Sealed screen state for developer settings: either Loading, or Content carrying the UI model to
 * render.
 */
package com.callevik.features.developersettings.ui.developer.contract

import com.callevik.android.shared.presentation.State

sealed class DeveloperSettingsState : State {
  data object Loading : DeveloperSettingsState()

  /**
   * A plain class, so two Content values are equal only when they are the same object.
   */
  class Content(val uiModel: DeveloperSettingsUiModel) : DeveloperSettingsState()
}
