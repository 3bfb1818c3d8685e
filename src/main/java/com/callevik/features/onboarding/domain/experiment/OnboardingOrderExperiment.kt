package com.callevik.features.onboarding.domain.experiment

import com.callevik.android.configuration.experiment.usecase.GetExperiment

/**
 * A use case to abstract the result of an A-B test used to determine whether the Onboarding page flow
 * order should be changed.
 */
class OnboardingOrderExperiment(
    private val getExperiment: GetExperiment,
) {
    /**
     * Falls back to false when no value is available for this key, so the page order stays
     * unchanged.
     */
    operator fun invoke(): Boolean {
        return getExperiment.getBoolean(
            key = KEY,
            variableKey = "shouldChangeOrder",
            defaultValue = false,
        )
    }

    companion object {
        private const val KEY = "android_onboarding_change_order"
    }
}
