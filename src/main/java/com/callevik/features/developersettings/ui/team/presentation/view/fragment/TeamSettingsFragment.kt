/*
 * Shows a team settings Compose screen inside a view-binding fragment, driven by a view model. The
 * fragment sends a Load event when it is created. Once the view exists, it collects the view
 * model's state flow and re-renders the Compose view with each new state. The binding first shows
 * a Loading state, so the screen has content before the first state arrives.
 */
package com.callevik.features.developersettings.ui.team.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.callevik.android.features.developersettings.ui.databinding.FragmentTeamSettingsBinding
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.features.developersettings.ui.team.contract.TeamSettingsEvent
import com.callevik.features.developersettings.ui.team.contract.TeamSettingsState
import com.callevik.features.developersettings.ui.team.presentation.view.TeamSettingsScreen
import com.callevik.features.developersettings.ui.team.presentation.viewmodel.TeamSettingsViewModel
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(CommonFragment::class)
class TeamSettingsFragment : Hilt_TeamSettingsFragment<FragmentTeamSettingsBinding>() {

    companion object {
        fun screenBuilder(): ScreenBuilder {
            return ScreenBuilder(TeamSettingsFragment::class.java)
        }
    }

    @Inject
    internal lateinit var isNightModeEnabled: IsNightModeEnabled

    internal val viewModel: TeamSettingsViewModel by viewModels()

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate rather than onViewCreated, so it fires on each fragment creation but
        // not when only the view is recreated.
        viewModel.event(TeamSettingsEvent.Load)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collecting in the view lifecycle scope stops the collection when the view is destroyed,
        // so no state is applied to a view that is gone.
        viewModel.state
            .onEach { newState ->
                handleStateChange(newState)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // endregion

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentTeamSettingsBinding {
        val binding = FragmentTeamSettingsBinding.inflate(inflater, container, false)

        binding.layout.apply {
            isTransitionGroup = true
            // Ties the composition's lifetime to the fragment's view rather than to the window
            // attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EBTheme(isNightModeEnabled()) {
                    // Placeholder content shown until the flow delivers its first state.
                    TeamSettingsScreen(TeamSettingsState.Loading)
                }
            }
        }

        return binding
    }

    // region State Change Handlers

    private fun handleStateChange(newState: TeamSettingsState) {
        // Each state replaces the whole content through setContent, and the safe calls skip
        // rendering when there is no binding.
        binding?.layout?.apply {
            setContent {
                EBTheme(isNightModeEnabled()) {
                    TeamSettingsScreen(state = newState)
                }
            }
        }
    }

    // endregion
}
