/*
 * Bundles the current phase, the total phase count and the skip, next and back callbacks for one
 * screen.
 */
package com.callevik.features.onboarding.ui.model

data class OnboardingUiModel(
    val phase: OnboardingPhaseUiModel,
    val numberOfPhases: Int,
    val onSkip: () -> Unit,
    val onGoNext: () -> Unit,
    val onGoBack: () -> Unit,
)
