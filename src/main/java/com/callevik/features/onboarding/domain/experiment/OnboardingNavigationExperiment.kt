package com.callevik.features.onboarding.domain.experiment

import javax.inject.Inject
import com.callevik.android.configuration.experiment.usecase.GetExperiment

/**
 * A use case to abstract the result of an A-B test that decides whether the improved onboarding
 * navigation is shown.
 */
class OnboardingNavigationExperiment @Inject constructor(
    private val getExperiment: GetExperiment,
) {
    /**
     * Falls back to false when no value is available for this key, so the improved navigation
     * stays off.
     */
    operator fun invoke(): Boolean {
        return getExperiment.getBoolean(
            key = KEY,
            paramName = "showImprovedNavigation",
            fallback = false,
        )
    }

    companion object {
        private const val KEY = "android_onboarding_improve_usability"
    }
}
