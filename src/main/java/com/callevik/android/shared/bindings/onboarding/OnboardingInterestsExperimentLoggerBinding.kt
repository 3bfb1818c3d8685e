/*
 * A Hilt module in the singleton component that implements OnboardingInterestsExperimentLogger on
 * top of the onboarding order logger. Each tracking call maps to one fixed
 * OnboardingOrderExperimentEvent, which keeps onboarding event types out of that interface.
 */
package com.callevik.android.shared.bindings.onboarding

import com.callevik.android.features.userinterests.domain.di.OnboardingInterestsExperimentLogger
import com.callevik.features.onboarding.domain.experiment.OnboardingOrderExperimentEvent
import com.callevik.features.onboarding.domain.experiment.OnboardingOrderExperimentLogger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class OnboardingInterestsExperimentLoggerBinding {
    /**
     * The provider is unscoped, so every injection builds a new anonymous adapter that delegates
     * to the logger it was given.
     */
    @Provides
    fun providesOnboardingInterestsExperimentLogger(
        onboardingOrderExperimentLogger: OnboardingOrderExperimentLogger,
    ): OnboardingInterestsExperimentLogger = object : OnboardingInterestsExperimentLogger {
        override fun trackScreenView() = onboardingOrderExperimentLogger.invoke(OnboardingOrderExperimentEvent.InterestsViewPage)
        override fun trackClickNext(userAnswered: Boolean) = onboardingOrderExperimentLogger.invoke(OnboardingOrderExperimentEvent.InterestsClickNext(userAnswered))
        // There is no skip event specific to interests, so the generic ClickSkip is tagged with
        // Area.Interests to mark where the skip happened.
        override fun trackClickSkip() = onboardingOrderExperimentLogger.invoke(OnboardingOrderExperimentEvent.ClickSkip(OnboardingOrderExperimentEvent.Area.Interests))
    }
}
