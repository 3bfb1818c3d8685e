/*
 * A Hilt singleton-component module that implements OnboardingLoginExperimentLogger with the
 * onboarding order logger. It translates each call into a login-specific
 * OnboardingOrderExperimentEvent.
 */
package com.callevik.android.shared.bindings.onboarding

import com.callevik.features.onboarding.domain.experiment.OnboardingOrderExperimentEvent
import com.callevik.features.onboarding.domain.experiment.OnboardingOrderExperimentLogger
import com.callevik.shared.login.di.OnboardingLoginExperimentLogger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class OnboardingLoginExperimentLoggerBinding {
    /**
     * The provider is unscoped, so each injection gets a new adapter. Only screen view and next
     * are overridden here, unlike the interests adapter, which also tracks skip.
     */
    @Provides
    fun providesOnboardingLoginExperimentLogger(
        onboardingOrderExperimentLogger: OnboardingOrderExperimentLogger,
    ): OnboardingLoginExperimentLogger = object : OnboardingLoginExperimentLogger {
        override fun trackScreenView() = onboardingOrderExperimentLogger.invoke(OnboardingOrderExperimentEvent.LoginViewPage)
        // userAnswered goes into LoginClickNext unchanged.
        override fun trackClickNext(userAnswered: Boolean) = onboardingOrderExperimentLogger.invoke(OnboardingOrderExperimentEvent.LoginClickNext(userAnswered))
    }
}
