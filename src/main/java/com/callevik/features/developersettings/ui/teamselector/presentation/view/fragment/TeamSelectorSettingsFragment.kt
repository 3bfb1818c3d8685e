/*
 * Hosts the team selector developer-settings screen, a Compose UI inside a view-binding fragment,
 * driven by a viewmodel through an event, a state flow and an effect flow. The Load event is sent
 * once in onCreate. createBinding inflates the layout and shows the screen in its Loading state.
 * onViewCreated then collects both flows for the lifetime of the view. Each state redraws the
 * Compose content, and each effect triggers navigation to the team settings screen.
 */
package com.callevik.features.developersettings.ui.teamselector.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.callevik.android.features.developersettings.ui.databinding.FragmentTeamSelectorSettingsBinding
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.features.developersettings.ui.team.presentation.view.fragment.TeamSettingsFragment
import com.callevik.features.developersettings.ui.teamselector.contract.TeamSelectorSettingsEffect
import com.callevik.features.developersettings.ui.teamselector.contract.TeamSelectorSettingsEvent
import com.callevik.features.developersettings.ui.teamselector.contract.TeamSelectorSettingsState
import com.callevik.features.developersettings.ui.teamselector.presentation.view.TeamSelectorSettingsScreen
import com.callevik.features.developersettings.ui.teamselector.presentation.viewmodel.TeamSelectorSettingsViewModel
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The fragment in charge of the UI on the team selector screen
 */
@AndroidEntryPoint(CommonFragment::class)
class TeamSelectorSettingsFragment :
    Hilt_TeamSelectorSettingsFragment<FragmentTeamSelectorSettingsBinding>() {

    /**
     * Whether or not night mode is enabled
     */
    @Inject
    internal lateinit var isNightModeEnabled: IsNightModeEnabled

    /**
     * The viewmodel for the fragment
     */
    internal val viewModel by viewModels<TeamSelectorSettingsViewModel>()

    /**
     * @see Fragment.onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sending Load here rather than in onViewCreated means it fires once per fragment
        // instance, so a view recreated from the back stack does not reload.
        viewModel.event(
            TeamSelectorSettingsEvent.Load,
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTeamSelectorSettingsBinding {
        // attachToParent is false because the fragment attaches the returned root view itself.
        val binding = FragmentTeamSelectorSettingsBinding.inflate(inflater, container, false)

        binding.composeView.apply {
            // Marks the Compose host as a single unit for fragment transitions, so it animates as
            // a whole rather than child by child.
            setTransitionGroup(true)
            // Disposes the composition when the fragment's view lifecycle ends, which matches the
            // lifetime of the binding rather than window detachment.
            setViewCompositionStrategy(
                strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                EBTheme(
                    nightMode = isNightModeEnabled()
                ) {
                    // The screen always starts in Loading and is only replaced once the state
                    // collection started in onViewCreated delivers a value.
                    TeamSelectorSettingsScreen(
                        state = TeamSelectorSettingsState.Loading,
                        viewModel = viewModel
                    )
                }
            }
        }

        return binding
    }

    /**
     * @see Fragment.onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collecting in the view lifecycle scope cancels the collection when the view is
        // destroyed, so handleStateChange never runs after its view is gone.
        viewModel.state
            .onEach {
                handleStateChange(it)
            }
            .launchIn(
                viewLifecycleOwner.lifecycleScope
            )

        // Effects are collected the same way, so any effect emitted while no view exists is not
        // handled here.
        viewModel.effect
            .onEach {
                handleEffect(it)
            }
            .launchIn(
                viewLifecycleOwner.lifecycleScope
            )
    }

    /**
     * Called when a new state is emitted
     * @param newState The state that should be showed on the UI
     */
    private fun handleStateChange(
        newState: TeamSelectorSettingsState
    ) {
        // Each new state replaces the whole content lambda, and a null binding silently skips the
        // update.
        binding?.composeView?.setContent {
            EBTheme(
                nightMode = isNightModeEnabled()
            ) {
                TeamSelectorSettingsScreen(
                    state = newState,
                    viewModel = viewModel
                )
            }
        }
    }

    /**
     * Called when a new effect is emitted
     * @param effect The effect that should be handled
     */
    private fun handleEffect(effect: TeamSelectorSettingsEffect) {
        when (effect) {
            TeamSelectorSettingsEffect.NavigateTeamSettingsFragment -> {
                // Navigation opens the team settings screen through its ScreenBuilder against the
                // hosting activity.
                TeamSettingsFragment.screenBuilder().open(activity)
            }
        }
    }

    /**
     * Gives callers a ScreenBuilder for this fragment, the same way this class opens
     * TeamSettingsFragment.
     */
    companion object {
        /**
         * Provides a handle for constructing a [TeamSelectorSettingsFragment]
         */
        fun screenBuilder(): ScreenBuilder = ScreenBuilder(TeamSelectorSettingsFragment::class.java)
    }
}
