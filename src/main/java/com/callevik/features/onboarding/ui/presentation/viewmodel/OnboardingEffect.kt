/*
 * Side effects the onboarding flow emits once rather than holds as state: opening the feed, or
 * reporting a skip or a back step.
 */
package com.callevik.features.onboarding.ui.presentation.viewmodel

import com.callevik.android.shared.presentation.Effect
import com.callevik.features.onboarding.domain.model.OnboardingPhase

sealed class OnboardingEffect : Effect {
    data object OpenFeed : OnboardingEffect()
    data class TrackSkip(val onboardingPhase: OnboardingPhase) : OnboardingEffect()
    data object TrackBack : OnboardingEffect()
}
