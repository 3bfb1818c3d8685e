/*
 * Shows a given onboarding phase inside a container identified by an Int, and returns the matching
 * shared phase. The caller also passes a header height stream and a next-phase callback.
 */
package com.callevik.features.onboarding.ui.navigation

import com.callevik.android.shared.presentation.onboarding.OnboardingPhase as SharedOnboardingPhase
import com.callevik.features.onboarding.domain.model.OnboardingPhase
import kotlinx.coroutines.flow.StateFlow

interface OpenOnboardingPhaseInContainer {
    fun invoke(
        container: Int,
        phase: OnboardingPhase,
        headerReferenceHeight: StateFlow<Float>,
        onNextPhase: () -> Unit
    ): SharedOnboardingPhase
}
