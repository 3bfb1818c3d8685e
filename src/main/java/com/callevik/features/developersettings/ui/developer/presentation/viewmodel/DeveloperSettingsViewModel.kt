/*
 * Drives the developer settings screen as an MVI view model that starts in Loading and reacts to
 * two events. A Load event reads the stable ID from GetStatsigStableId, wraps it in
 * DeveloperSettings and passes it to the inherited reducer to produce Content. A team selector
 * click emits a one-off navigation effect and leaves state untouched.
 */
package com.callevik.features.developersettings.ui.developer.presentation.viewmodel

import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.integrations.statsig.usecase.GetStatsigStableId
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.features.developersettings.domain.model.developer.DeveloperSettings
import com.callevik.features.developersettings.ui.developer.contract.DeveloperSettingsEffect
import com.callevik.features.developersettings.ui.developer.contract.DeveloperSettingsEvent
import com.callevik.features.developersettings.ui.developer.contract.DeveloperSettingsState

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * [MviViewModel] implementation that manages `Developer Settings` UI state and effects.
 *
 * @constructor Creates [DeveloperSettingsViewModel] with provided
 * [getStatsigStableId] and [dispatcher].
 *
 * @property getStatsigStableId [GetStatsigStableId].
 * @param dispatcher The [CoroutineDispatcher] used to execute events.
 */
@HiltViewModel
class DeveloperSettingsViewModel @Inject constructor(
    private val getStatsigStableId: GetStatsigStableId,
    @DefaultDispatcher dispatcher: CoroutineDispatcher
) : MviViewModel<DeveloperSettingsState, DeveloperSettingsEvent, DeveloperSettingsEffect>(
    DeveloperSettingsState.Loading,
    dispatcher
), DeveloperSettingsReducer {

    override suspend fun handleEvent(event: DeveloperSettingsEvent) {
        when (event) {
            // Load can arrive more than once; each time it re-reads the ID and replaces the state
            // with new Content.
            DeveloperSettingsEvent.Load -> fetchGeneralSettings()
            DeveloperSettingsEvent.OnTeamSelectorClicked -> onTeamSelectorClicked()
        }
    }
    private fun fetchGeneralSettings() {
        // The ID is read synchronously here, so a slow lookup holds up this event's handling.
        val settings = DeveloperSettings(statsigStableId = getStatsigStableId.invoke())
        // The block's receiver is the current state, passed as this to the reducer, which discards
        // it.
        state {
            onLoadingSuccess(this, settings)
        }
    }

    private fun onTeamSelectorClicked() {
        // Only an effect is emitted and state stays as it was, so the screen's content does not
        // change when navigating away.
        effect { DeveloperSettingsEffect.NavigateTeamSelectorFragment }
    }
}
