/*
 * Runs a multi-step onboarding flow as an MVI view model. UI events reach handleEvent, which sends
 * them to handlers that move a one-based OnboardingIndex forward or back and ask the orchestrator
 * for the matching phase. Each move first publishes a Loading state with the current progress
 * indicator. It then publishes Content with the new phase and index, or emits OpenFeed when the
 * index hits an end or no phase is found. Every progress indicator is built with a callback into
 * event(), so its own events come back through handleEvent.
 */
package com.callevik.features.onboarding.ui.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.features.onboarding.domain.model.OnboardingPhase
import com.callevik.features.onboarding.ui.model.OnboardingIndex
import com.callevik.features.onboarding.ui.model.ProgressIndicatorUiModel
import com.callevik.features.onboarding.ui.presentation.mapper.toProgressIndicatorUiModel
import com.callevik.features.onboarding.ui.usecase.OnboardingOrchestrator

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OnboardingViewModel @AssistedInject constructor(
    private val orchestrator: OnboardingOrchestrator,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher,
    @Assisted initialState: OnboardingState
) : MviViewModel<OnboardingState, OnboardingEvent, OnboardingEffect>(
    initialState,
    dispatcher
) {

    /**
     * Shows the orchestrator's initial phase as step 1 of numberOfPhases, going straight to
     * Content without a Loading state.
     */
    private fun openInitialPhase() {
        val initialPhase = orchestrator.initialPhase
        launchContentState(
            progressIndicator = OnboardingIndex(
                current = 1,
                total = orchestrator.numberOfPhases
            ).toProgressIndicatorUiModel { event(it) },
            currentPhase = initialPhase
        )
    }

    private fun onNext(currentIdx: OnboardingIndex) {
        launchLoadingState(
            progressIndicator = currentIdx.toProgressIndicatorUiModel { event(it) }
        )
        // Below the total, the next phase is looked up asynchronously; at the last step, for
        // example 3 of 3, onboarding ends in the feed and the state is left as Loading.
        if (currentIdx.current < currentIdx.total) {
            openNextOrFeed(currentIdx)
        } else {
            openFeed()
        }
    }

    /**
     * Runs on the injected dispatcher in viewModelScope, so the lookup is cancelled with the view
     * model. findNextPhase gets the one-based current step, and a null result emits OpenFeed
     * instead of Content.
     */
    private fun openNextOrFeed(currentIdx: OnboardingIndex): Job = viewModelScope.launch(dispatcher) {
        val phase: OnboardingPhase? = orchestrator.findNextPhase(currentIdx.current)
        if (phase == null) {
            openFeed()
        } else {
            // Advances only the current step, so 2 of 5 becomes 3 of 5 and the total is unchanged.
            launchContentState(
                progressIndicator = currentIdx
                    .copy(current = currentIdx.current + 1)
                    .toProgressIndicatorUiModel { event(it) },
                currentPhase = phase
            )
        }
    }

    private fun launchLoadingState(progressIndicator: ProgressIndicatorUiModel) {
        state {
            OnboardingState.InProgress.Loading(progressIndicator = progressIndicator)
        }
    }

    private fun launchContentState(
        progressIndicator: ProgressIndicatorUiModel,
        currentPhase: OnboardingPhase
    ) {
        state {
            OnboardingState.InProgress.Content(
                progressIndicator = progressIndicator,
                currentPhase = currentPhase
            )
        }
    }

    private fun onBack(currentIdx: OnboardingIndex) {
        // TrackBack is emitted first, so it fires even when going back from step 1 leaves
        // onboarding.
        effect {
            OnboardingEffect.TrackBack
        }
        launchLoadingState(
            progressIndicator = currentIdx.toProgressIndicatorUiModel { event(it) }
        )
        if (currentIdx.current > 1) {
            openPreviousOrFeed(currentIdx)
        } else {
            openFeed()
        }
    }

    /**
     * Mirrors openNextOrFeed, but asks findPrevPhase with the one-based current step.
     */
    private fun openPreviousOrFeed(currentIdx: OnboardingIndex): Job = viewModelScope.launch(dispatcher) {
        val phase: OnboardingPhase? = orchestrator.findPrevPhase(currentIdx.current)
        if (phase == null) {
            openFeed()
        } else {
            launchContentState(
                progressIndicator = currentIdx
                    .copy(current = (currentIdx.current - 1).coerceAtLeast(0))
                    .toProgressIndicatorUiModel { event(it) },
                currentPhase = phase
            )
        }
    }

    private fun openFeed() {
        effect {
            OnboardingEffect.OpenFeed
        }
    }

    private fun onSkip(currentIdx: OnboardingIndex) {
        // getPhase receives current - 1, so step 2 reads position 1. The skip is tracked only when
        // a phase is found, and onNext runs either way.
        val phase: OnboardingPhase? = orchestrator.getPhase(currentIdx.current - 1)
        if (phase != null) {
            effect {
                OnboardingEffect.TrackSkip(phase)
            }
        }
        onNext(currentIdx)
    }

    @AssistedFactory
    interface Factory {
        fun create(initialState: OnboardingState): OnboardingViewModel
    }

    companion object {
        /**
         * Lets ViewModelProvider build this view model with a caller-supplied initial state; the
         * cast returns an OnboardingViewModel whatever modelClass is requested.
         */
        fun providesFactory(
            assistedFactory: Factory,
            initialState: OnboardingState
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(initialState) as T
            }
        }
    }

    /**
     * Only ShowInitialPhase needs no index; the other events carry the index the UI currently
     * shows, and handlers compute the next one from it.
     */
    override suspend fun handleEvent(event: OnboardingEvent) {
        when (event) {
            OnboardingEvent.ShowInitialPhase -> openInitialPhase()
            is OnboardingEvent.OnNext -> onNext(event.index)
            is OnboardingEvent.OnBack -> onBack(event.index)
            is OnboardingEvent.OnSkip -> onSkip(event.index)
        }
    }
}
