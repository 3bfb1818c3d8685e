/*
 * Supplies Compose previews with progress indicator models, one for each of three onboarding
 * phases. The phase list sets only how many models exist and the total they report. Each model
 * gets no-op skip, next and previous callbacks, so previews render without any navigation.
 */
package com.callevik.features.onboarding.ui.presentation.view

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.callevik.features.onboarding.domain.model.OnboardingPhase
import com.callevik.features.onboarding.ui.model.OnboardingIndex
import com.callevik.features.onboarding.ui.model.ProgressIndicatorUiModel

internal class OnboardingUiModelProvider : PreviewParameterProvider<ProgressIndicatorUiModel> {
    private val phases = listOf(
        OnboardingPhase.SET_LOCATION,
        OnboardingPhase.ADD_INTERESTS,
        OnboardingPhase.MEET_ORGANIZERS_IN_AREA,
    )

    /**
     * Yields one preview per phase, giving OnboardingIndex values 1, 2 and 3, each paired with a
     * total of 3.
     */
    override val values: Sequence<ProgressIndicatorUiModel> =
        List(phases.size) {
            // The index is one-based, so list position 0 becomes OnboardingIndex(1, 3).
            ProgressIndicatorUiModel(
                index = OnboardingIndex(it + 1, phases.size),
                onSkip = {},
                onNext = {},
                onPrevious = {},
            )
        }.asSequence()
}
