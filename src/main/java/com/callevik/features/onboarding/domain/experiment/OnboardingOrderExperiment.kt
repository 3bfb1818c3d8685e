package com.callevik.features.onboarding.domain.experiment

import javax.inject.Inject
import com.callevik.android.configuration.experiment.usecase.GetExperiment

/**
 * A use case to abstract the result of an A-B test used to determine whether the Onboarding page flow
 * order should be changed.
 */
class OnboardingOrderExperiment @Inject constructor(
    private val getExperiment: GetExperiment,
) {
    /**
     * Falls back to false when no value is available for this key, so the page order stays
     * unchanged.
     */
    operator fun invoke(): Boolean {
        return getExperiment.getBoolean(
            key = KEY,
            paramName = "shouldChangeOrder",
            fallback = false,
        )
    }

    companion object {
        private const val KEY = "android_onboarding_change_order"
    }
}
