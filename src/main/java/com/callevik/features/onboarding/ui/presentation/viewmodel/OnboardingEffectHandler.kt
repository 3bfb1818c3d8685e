/*
 * Carries out onboarding effects by sending OpenFeed to external navigation and sending the two
 * tracking effects to analytics.
 */
package com.callevik.features.onboarding.ui.presentation.viewmodel

import com.callevik.features.onboarding.domain.analytics.OnboardingAnalytics
import com.callevik.features.onboarding.ui.navigation.ExternalNavigation
import javax.inject.Inject

internal class OnboardingEffectHandler @Inject constructor(
    private val externalNavigation: ExternalNavigation,
    private val analytics: OnboardingAnalytics
) {
    /**
     * The when covers every subclass of the sealed effect type, so a new effect subclass won't
     * compile until it gets a branch here.
     */
    fun handle(effect: OnboardingEffect) {
        when (effect) {
            OnboardingEffect.OpenFeed -> externalNavigation.openFeed()
            is OnboardingEffect.TrackSkip -> analytics.trackSkip(effect.onboardingPhase)
            OnboardingEffect.TrackBack -> analytics.trackBack()
        }
    }
}
