/*
 * Screen states for onboarding: either not yet started, or in progress, where both the loading and
 * the content variants keep a progress indicator model.
 */
package com.callevik.features.onboarding.ui.presentation.viewmodel

import com.callevik.android.shared.presentation.State
import com.callevik.features.onboarding.domain.model.OnboardingPhase
import com.callevik.features.onboarding.ui.model.ProgressIndicatorUiModel

sealed class OnboardingState : State {
    /**
     * The progress indicator sits on the shared parent, so code holding any InProgress can read it
     * without checking whether it is Loading or Content.
     */
    internal sealed class InProgress(
        open val progressIndicatorUiModel: ProgressIndicatorUiModel
    ) : OnboardingState() {
        internal class Content(
            override val progressIndicatorUiModel: ProgressIndicatorUiModel,
            val phase: OnboardingPhase,
        ) : InProgress(progressIndicatorUiModel)

        internal class Loading(
            override val progressIndicatorUiModel: ProgressIndicatorUiModel,
        ) : InProgress(progressIndicatorUiModel)
    }

    data object NotStarted : OnboardingState()
}
