/*
 * Base fragment that hosts a Compose settings screen inside a view binding and drives it from an
 * MVI view model. Subclasses supply the view model, the screen title and the event that starts the
 * first fetch. When the view is created, it collects effects and state in the view's lifecycle
 * scope and then sends that fetch event. The first content it shows is a loading state built from
 * the title and a back action. Each later state replaces the composable content, and the back
 * effect calls goBack.
 */
package com.callevik.android.features.settings.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope

import com.callevik.android.features.settings.databinding.TweaksFragmentBinding
import com.callevik.android.features.settings.presentation.models.NavBarState
import com.callevik.android.features.settings.presentation.models.SettingsEffects
import com.callevik.android.features.settings.presentation.models.SettingsStateUi
import com.callevik.android.features.settings.presentation.views.TweaksScreen
import com.callevik.android.shared.presentation.Event
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.shared.fragments.CommonFragment

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class SettingsFragment<T : Event> : CommonFragment<TweaksFragmentBinding>() {

    @Inject
    internal lateinit var isNightModeEnabled: IsNightModeEnabled

    protected abstract val fetchEvent: T
    protected abstract val title: String
    internal abstract val viewModel: MviViewModel<SettingsStateUi, T, SettingsEffects>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected in the view's lifecycleScope, so collection runs until the view is destroyed.
        viewModel.effect
            .onEach(::handleEffect).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.state
            .onEach(::handleStateChange).launchIn(viewLifecycleOwner.lifecycleScope)

        // Sent only after both collectors are launched, so the effects and states this fetch
        // produces go to this view.
        viewModel.event(fetchEvent)
    }

    private fun handleEffect(effect: SettingsEffects) {
        when (effect) {
            SettingsEffects.OnBackPressed -> goBack()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TweaksFragmentBinding {
        return TweaksFragmentBinding.inflate(inflater, container, false).apply {
            layout.isTransitionGroup = true
            // Disposes the composition when the view tree's lifecycle is destroyed, which is the
            // same lifecycle that bounds the two collectors.
            layout.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            layout.setContent {
                // isNightModeEnabled() is called each time content is set, so the theme follows
                // its current value.
                EBTheme(isNightModeEnabled()) {
                    TweaksScreen(
                        state = SettingsStateUi.Loading(NavBarState(title = title, onBack = { goBack() })),
                    )
                }
            }
        }
    }

    private fun handleStateChange(newState: SettingsStateUi) {
        // binding is nullable; when it is null, the new state is dropped without being shown.
        binding?.layout?.setContent {
            EBTheme(isNightModeEnabled()) {
                TweaksScreen(
                    state = newState,
                )
            }
        }
    }
}
