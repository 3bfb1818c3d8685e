/*
 * Turns loaded developer settings into the screen's content state through a default interface
 * method, so any view model that implements this interface gets the mapping for free.
 */
package com.callevik.features.developersettings.ui.developer.presentation.viewmodel

import com.callevik.features.developersettings.domain.model.developer.DeveloperSettings
import com.callevik.features.developersettings.ui.developer.contract.DeveloperSettingsState
import com.callevik.features.developersettings.ui.developer.contract.DeveloperSettingsUiModel

/**
 * Reducer which updates the [DeveloperSettingsState]`.Content` with the new [DeveloperSettingsUiModel].
 */
interface DeveloperSettingsReducer {
    /**
     * The incoming state is ignored: whether it was Loading or earlier Content, the result is
     * always a fresh Content built from the given settings.
     */
    fun onLoadingSuccess(
        state: DeveloperSettingsState,
        event: DeveloperSettings
    ): DeveloperSettingsState = DeveloperSettingsState.Content(
        uiModel = DeveloperSettingsUiModel(event)
    )
}
