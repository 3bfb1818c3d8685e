/*
 * Adapts an OnboardingOrderExperimentLogger, through the binding module, into the
 * OnboardingInterestsExperimentLogger type that is injected into UserInterestsFragment. get()
 * fetches the order logger, and the static helper passes it to the module method and checks the
 * result for null. Unlike several sibling factories, this class declares Provider with its type
 * argument, so get() returns OnboardingInterestsExperimentLogger even when called through the
 * interface.
 */
package com.callevik.android.shared.bindings.onboarding;

import com.callevik.android.features.userinterests.domain.di.OnboardingInterestsExperimentLogger;
import com.callevik.features.onboarding.domain.experiment.OnboardingOrderExperimentLogger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingInterestsExperimentLoggerBinding_ProvidesOnboardingInterestsExperimentLoggerFactory implements Provider<OnboardingInterestsExperimentLogger> {
  private final OnboardingInterestsExperimentLoggerBinding module;

  private final Provider<OnboardingOrderExperimentLogger> onboardingOrderExperimentLoggerProvider;

  public OnboardingInterestsExperimentLoggerBinding_ProvidesOnboardingInterestsExperimentLoggerFactory(
      OnboardingInterestsExperimentLoggerBinding module,
      Provider<OnboardingOrderExperimentLogger> onboardingOrderExperimentLoggerProvider) {
    this.module = module;
    this.onboardingOrderExperimentLoggerProvider = onboardingOrderExperimentLoggerProvider;
  }

  @Override
  public OnboardingInterestsExperimentLogger get() {
    return providesOnboardingInterestsExperimentLogger(module, onboardingOrderExperimentLoggerProvider.get());
  }
  public static OnboardingInterestsExperimentLogger providesOnboardingInterestsExperimentLogger(
      OnboardingInterestsExperimentLoggerBinding instance,
      OnboardingOrderExperimentLogger onboardingOrderExperimentLogger) {
    // The null check throws a NullPointerException, so a module that returns null fails at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.providesOnboardingInterestsExperimentLogger(onboardingOrderExperimentLogger));
  }
}
