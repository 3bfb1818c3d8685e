/*
 * Shows the feature flag store as a settings screen for one target and sends the user's actions
 * back to the store. The screen starts in Loading, and the collector in init replaces that state
 * with Content each time the store emits, so flags only appear after the first emission. Fetch,
 * reset and toggle events pass through handleEvent, which turns them into store actions. Any
 * change the store makes then comes back through the same collector, so the view model keeps no
 * flag state of its own.
 */
package com.callevik.android.features.settings.featureflags.presentation

import androidx.lifecycle.viewModelScope

import com.callevik.android.configuration.featureflag.FeatureFlagActions
import com.callevik.android.configuration.featureflag.FeatureFlagsStore
import com.callevik.android.configuration.featureflag.toFeatureFlagStatus
import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.features.settings.featureflags.presentation.mappers.toUi
import com.callevik.android.features.settings.featureflags.presentation.models.FeatureFlagsEvents
import com.callevik.android.features.settings.presentation.models.NavBarState
import com.callevik.android.features.settings.presentation.models.SettingsEffects
import com.callevik.android.features.settings.presentation.models.SettingsStateUi
import com.callevik.android.language.core.feature.Target
import com.callevik.android.shared.presentation.MviViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
internal class FeatureFlagsViewModel @Inject constructor(
    private val store: FeatureFlagsStore,
    internal val category: Target,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher
) : MviViewModel<SettingsStateUi, FeatureFlagsEvents, SettingsEffects>(
    initialState = SettingsStateUi.Loading(NavBarState()),
    dispatcher = dispatcher
) {

    init {
        // The collection runs in viewModelScope, so it ends when the view model is cleared. Each
        // emission rebuilds the whole Content state, including the nav bar.
        store.state.onEach { flagState ->
            state {
                SettingsStateUi.Content(
                    navBarState = NavBarState(
                        title = "Feature Flags",
                        onBack = { effect { SettingsEffects.OnBackPressed } },
                        onReset = { event(FeatureFlagsEvents.Reset) }
                    ),
                    content = flagState.toUi(target = category, events = ::event)
                )
            }
        }.launchIn(viewModelScope)
    }

    override suspend fun handleEvent(event: FeatureFlagsEvents) {
        when (event) {
            FeatureFlagsEvents.Fetch -> store.event(FeatureFlagActions.Fetch)

            // Reset asks the store for its Default action. Set first looks up the flag by key
            // through store.get, then sends it with the new value converted to a status.
            FeatureFlagsEvents.Reset -> store.event(FeatureFlagActions.Default)
            is FeatureFlagsEvents.Set -> store.event(
                FeatureFlagActions.Set(store.get(event.key).flag, event.value.toFeatureFlagStatus())
            )
        }
    }
}
