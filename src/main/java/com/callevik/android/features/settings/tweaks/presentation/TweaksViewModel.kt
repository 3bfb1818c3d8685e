/*
 * Drives the tweaks screen. UI events become Tweaks actions, and each Tweaks state emission is
 * mapped into SettingsStateUi.Content with a nav bar titled Tweaks. State starts as Loading until
 * the first emission arrives. The MviViewModel base provides state, effect and event, and
 * handleEvent consumes the events.
 */
package com.callevik.android.features.settings.tweaks.presentation

import androidx.lifecycle.viewModelScope
import com.callevik.android.configuration.tweaks.Tweaks
import com.callevik.android.configuration.tweaks.TweaksActions
import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.features.settings.presentation.models.NavBarState
import com.callevik.android.features.settings.presentation.models.SettingsEffects
import com.callevik.android.features.settings.presentation.models.SettingsStateUi
import com.callevik.android.features.settings.tweaks.presentation.mappers.toUi
import com.callevik.android.features.settings.tweaks.presentation.models.TweaksEvents
import com.callevik.android.language.core.feature.Target
import com.callevik.android.shared.presentation.MviViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Used as the nav bar title in every Content state built below.
 */
const val TWEAKS_STATE_TITLE = "Tweaks"

@HiltViewModel
class TweaksViewModel @Inject constructor(
    private val tweaks: Tweaks,
    val target: Target,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher,
) : MviViewModel<SettingsStateUi, TweaksEvents, SettingsEffects>(
    initialState = SettingsStateUi.Loading(NavBarState()),
    dispatcher = dispatcher,
) {
    override suspend fun handleEvent(event: TweaksEvents) {
        when (event) {
            // Fetch only triggers loading, and the loaded values reach the UI through the state
            // collector in init, not through this call.
            TweaksEvents.Fetch -> tweaks.action(TweaksActions.Fetch)
            TweaksEvents.Reset -> tweaks.action(TweaksActions.Default)
            is TweaksEvents.Set -> {
                // Resolves the event key through Tweaks and passes its tweak field into Set, not
                // the raw key.
                val key = tweaks.get(event.key).tweak

                tweaks.action(
                    TweaksActions.Set(key, event.value)
                )
            }
        }
    }

    init {
        // Collection starts at construction in viewModelScope and ends when the view model is
        // cleared, and each emission replaces the whole UI state.
        tweaks.state.onEach { tweakState ->
            state {
                // Back raises an OnBackPressed effect, while reset goes back through the event
                // pipeline as Reset, which sends TweaksActions.Default.
                SettingsStateUi.Content(
                    navBarState = NavBarState(
                        title = TWEAKS_STATE_TITLE,
                        onBack = { effect { SettingsEffects.OnBackPressed } },
                        onReset = { event(TweaksEvents.Reset) }
                    ),
                    content = tweakState.toUi(target, ::event),
                )
            }
        }.launchIn(viewModelScope)
    }
}
