package com.callevik.android.shared.bindings.onboarding

import com.callevik.android.features.userinterests.domain.di.OnboardingInterestsNavigationExperiment
import com.callevik.features.onboarding.domain.experiment.OnboardingNavigationExperiment

/**
 * Each call to the returned interface invokes the onboarding experiment again, so results are
 * never cached here.
 */
class OnboardingInterestsNavigationExperimentBinding {
    fun providesOnboardingInterestsNavigationExperiment(
        onboardingNavigationExperiment: OnboardingNavigationExperiment
    ): OnboardingInterestsNavigationExperiment = OnboardingInterestsNavigationExperiment {
        onboardingNavigationExperiment.invoke()
    }
}
