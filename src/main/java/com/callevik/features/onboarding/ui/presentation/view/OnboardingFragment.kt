/*
 * Runs the onboarding flow: on creation the fragment asks its view model for the first phase, and
 * each state it then emits is rendered by opening the current phase in a container and drawing a
 * Compose header above it. State and effect flows are collected only while the view exists, and
 * effects go to an injected handler. Back presses and "next" callbacks from phases become view
 * model events or progress callbacks, but only while onboarding is in progress. For each
 * in-progress state, a flow holding the tallest header height measured so far links the header to
 * the phase content.
 */
package com.callevik.features.onboarding.ui.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.callevik.android.features.onboarding.ui.databinding.FragmentOnboardingBinding
import com.callevik.android.ui.computeHeight
import com.callevik.features.onboarding.ui.navigation.OpenOnboardingPhaseInContainer
import com.callevik.features.onboarding.ui.presentation.viewmodel.OnboardingEffectHandler
import com.callevik.features.onboarding.ui.presentation.viewmodel.OnboardingEvent
import com.callevik.features.onboarding.ui.presentation.viewmodel.OnboardingState
import com.callevik.features.onboarding.ui.presentation.viewmodel.OnboardingViewModel
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(CommonFragment::class)
class OnboardingFragment :
    Hilt_OnboardingFragment<FragmentOnboardingBinding>() {

    @Inject
    internal lateinit var viewModelFactory: OnboardingViewModel.Factory

    @Inject
    internal lateinit var openOnboardingPhaseInContainer: OpenOnboardingPhaseInContainer

    /**
     * The factory lambda reads the injected viewModelFactory, so the view model must not be
     * touched before injection. Its initial state is NotStarted.
     */
    private val viewModel: OnboardingViewModel by viewModels() {
        OnboardingViewModel.providesFactory(
            assistedFactory = viewModelFactory,
            defaultArgs = OnboardingState.NotStarted
        )
    }

    @Inject
    internal lateinit var effectHandler: OnboardingEffectHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent every time the fragment is created, including re-creation after a configuration
        // change.
        viewModel.event(OnboardingEvent.ShowInitialPhase)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOnboardingBinding {
        return FragmentOnboardingBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed; a
        // state that arrives while binding is null is skipped.
        viewModel.state
            .onEach { state -> binding?.let { onNewState(it, state) } }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.effect
            .onEach { effectHandler.handle(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onNewState(binding: FragmentOnboardingBinding, state: OnboardingState) {
        when (state) {
            is OnboardingState.InProgress -> {
                // Largest header height measured so far, shared with the phase content
                val headerReferenceHeight = MutableStateFlow(0f)

                // A content phase reports its own indicator visibility through the container it
                // was opened in, while Loading always shows the indicator.
                val showProgressIndicator = when (state) {
                    is OnboardingState.InProgress.Content -> openOnboardingPhaseInContainer.invoke(
                        container = binding.onboardingContent.id,
                        phase = state.phase,
                        headerReferenceHeight = headerReferenceHeight.asStateFlow(),
                        onNextPhase = ::onNextPhase,
                    ).showProgressIndicator

                    is OnboardingState.InProgress.Loading -> MutableStateFlow(true).asStateFlow()
                }

                // Each in-progress state replaces the header composition, so the header always
                // reads the latest progress model and height flow.
                binding.onboardingHeader.setContent {
                    CollapsibleOnboardingHeader(
                        showProgressIndicator = showProgressIndicator.collectAsState().value,
                        progressIndicatorUiModel = state.progressIndicatorUiModel,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .computeHeight {
                                // The value only grows: measurements of 40 and then 32 leave it at
                                // 40, so the phase never sees the reference height shrink.
                                if (it > headerReferenceHeight.value) {
                                    headerReferenceHeight.value = it
                                }
                            },
                    )
                }
            }

            // These states render nothing.
            OnboardingState.Finished,
            OnboardingState.NotStarted,
            -> Unit
        }
    }

    override fun onBackPressed() {
        // Reads the current state synchronously. In progress, it reports the current index as an
        // OnBack event; otherwise the default back handling runs.
        when (val state = viewModel.state.value) {
            is OnboardingState.InProgress -> viewModel.event(
                OnboardingEvent.OnBack(
                    currentIndex = state.progressIndicatorUiModel.index
                )
            )

            OnboardingState.Finished,
            OnboardingState.NotStarted,
            -> super.onBackPressed()
        }
    }

    /**
     * Passed to each opened phase; it advances through the progress model's onGoNext and does
     * nothing outside the in-progress state.
     */
    private fun onNextPhase() {
        when (val state = viewModel.state.value) {
            is OnboardingState.InProgress -> {
                state.progressIndicatorUiModel.onGoNext.invoke()
            }

            OnboardingState.Finished,
            OnboardingState.NotStarted,
            -> Unit
        }
    }

    companion object {
        /**
         * Builds the screen entry for this fragment, tagged with the onboarding analytics
         * category.
         */
        fun screenBuilder() = ScreenBuilder(OnboardingFragment::class.java).setAnalyticsCategory(AnalyticsCategory.ONBOARDING)
    }
}
