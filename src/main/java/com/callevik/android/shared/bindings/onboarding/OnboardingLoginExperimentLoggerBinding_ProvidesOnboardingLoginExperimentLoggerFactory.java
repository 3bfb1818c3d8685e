/*
 * Builds an OnboardingLoginExperimentLogger from the same OnboardingOrderExperimentLogger type
 * that the interests logger factory consumes, by way of the module's provide method. get() fetches
 * the order logger each time and delegates to the static helper.
 */
package com.callevik.android.shared.bindings.onboarding;

import com.callevik.features.onboarding.domain.experiment.OnboardingOrderExperimentLogger;
import com.callevik.shared.login.di.OnboardingLoginExperimentLogger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingLoginExperimentLoggerBinding_ProvidesOnboardingLoginExperimentLoggerFactory implements Provider {
  private final OnboardingLoginExperimentLoggerBinding module;

  private final Provider<OnboardingOrderExperimentLogger> onboardingOrderExperimentLoggerProvider;

  public OnboardingLoginExperimentLoggerBinding_ProvidesOnboardingLoginExperimentLoggerFactory(OnboardingLoginExperimentLoggerBinding module,
      Provider<OnboardingOrderExperimentLogger> onboardingOrderExperimentLoggerProvider) {
    this.module = module;
    this.onboardingOrderExperimentLoggerProvider = onboardingOrderExperimentLoggerProvider;
  }

  @Override
  public OnboardingLoginExperimentLogger get() {
    // Each call reaches the provider and the module again; this class holds on to no result.
    return providesOnboardingLoginExperimentLogger(module, onboardingOrderExperimentLoggerProvider.get());
  }

  public static OnboardingLoginExperimentLogger providesOnboardingLoginExperimentLogger(
      OnboardingLoginExperimentLoggerBinding instance,
      OnboardingOrderExperimentLogger onboardingOrderExperimentLogger) {
    // Throws a NullPointerException rather than returning null when the module gives nothing back.
    return Preconditions.checkNotNullFromProvides(instance.providesOnboardingLoginExperimentLogger(onboardingOrderExperimentLogger));
  }
}
