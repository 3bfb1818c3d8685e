/*
 * A Hilt singleton-component module that exposes the onboarding navigation experiment under the
 * interests feature's own interface.
 */
package com.callevik.android.shared.bindings.onboarding

import com.callevik.android.features.userinterests.domain.di.OnboardingInterestsNavigationExperiment
import com.callevik.features.onboarding.domain.experiment.OnboardingNavigationExperiment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class OnboardingInterestsNavigationExperimentBinding {
    /**
     * The lambda form requires OnboardingInterestsNavigationExperiment to be a fun interface.
     * Every call runs the onboarding experiment again, because nothing is cached here.
     */
    @Provides
    fun providesOnboardingInterestsNavigationExperiment(
        onboardingNavigationExperiment: OnboardingNavigationExperiment
    ): OnboardingInterestsNavigationExperiment = OnboardingInterestsNavigationExperiment {
        onboardingNavigationExperiment.invoke()
    }
}
