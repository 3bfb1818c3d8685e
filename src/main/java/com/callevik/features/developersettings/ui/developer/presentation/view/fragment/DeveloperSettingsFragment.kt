/*
 * Hosts the developer settings Compose screen inside a view-binding fragment and wires it to its
 * view model. A load is requested when the fragment is created. State and effect flows are then
 * collected for as long as the view lives. Each new state replaces the Compose content, and the
 * team-selector effect opens another screen. Until the first state arrives, the content shows the
 * loading state.
 */
package com.callevik.features.developersettings.ui.developer.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.callevik.android.features.developersettings.ui.databinding.FragmentDeveloperSettingsBinding
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.features.developersettings.ui.developer.contract.DeveloperSettingsEffect
import com.callevik.features.developersettings.ui.developer.contract.DeveloperSettingsEvent
import com.callevik.features.developersettings.ui.developer.contract.DeveloperSettingsState
import com.callevik.features.developersettings.ui.developer.presentation.view.DeveloperSettingsScreen
import com.callevik.features.developersettings.ui.developer.presentation.viewmodel.DeveloperSettingsViewModel
import com.callevik.features.developersettings.ui.teamselector.presentation.view.fragment.TeamSelectorSettingsFragment
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Developer settings screen, rendered with Compose and driven by
 * [DeveloperSettingsViewModel] state and effects.
 */
@AndroidEntryPoint(CommonFragment::class)
class DeveloperSettingsFragment : Hilt_DeveloperSettingsFragment<FragmentDeveloperSettingsBinding>() {

    @Inject
    internal lateinit var isNightModeEnabled: IsNightModeEnabled

    internal val viewModel: DeveloperSettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate rather than onViewCreated, so returning from the back stack with a
        // recreated view does not request another load.
        viewModel.event(DeveloperSettingsEvent.Load)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and does not touch a stale binding.
        viewModel.state
            .onEach { newState -> handleStateChange(newState) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.effect
            .onEach { effect -> handleEffect(effect) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDeveloperSettingsBinding = FragmentDeveloperSettingsBinding.inflate(inflater, container, false).apply {
        layout.apply {
            setTransitionGroup(true)
            // Ties disposal of the composition to the fragment's view lifecycle, so it is released
            // with the view rather than held until the window detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EBTheme(isNightModeEnabled()) {
                    // Placeholder content built with Loading; the first state emission collected
                    // in onViewCreated replaces it.
                    DeveloperSettingsScreen(DeveloperSettingsState.Loading, viewModel)
                }
            }
        }
    }

    private fun handleStateChange(newState: DeveloperSettingsState) {
        // Calling setContent again swaps the whole composition for one built from the new state;
        // the safe call skips the update if the binding is already gone.
        binding?.layout?.setContent {
            EBTheme(isNightModeEnabled()) {
                DeveloperSettingsScreen(newState, viewModel)
            }
        }
    }
    private fun handleEffect(effect: DeveloperSettingsEffect) {
        // Only this effect is handled; any other effect value is ignored.
        if (effect == DeveloperSettingsEffect.NavigateTeamSelectorFragment) {
            TeamSelectorSettingsFragment.screenBuilder().open(activity)
        }
    }

    companion object {
        fun screenBuilder(): ScreenBuilder = ScreenBuilder(DeveloperSettingsFragment::class.java)
    }
}
