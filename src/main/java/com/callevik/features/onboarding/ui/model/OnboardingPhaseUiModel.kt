/*
 * Pairs a domain onboarding phase with its index for display.
 */
package com.callevik.features.onboarding.ui.model

import com.callevik.features.onboarding.domain.model.OnboardingPhase

data class OnboardingPhaseUiModel(
    val phase: OnboardingPhase,
    val index: Int,
)
