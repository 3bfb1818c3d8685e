/*
 * Turns an OnboardingNavigationExperiment into the OnboardingInterestsNavigationExperiment that
 * UserInterestsFragment receives through its injector. Each get() fetches the experiment from the
 * held provider, passes it to the module's provide method through the static helper, and fails
 * with a NullPointerException if the module returns null.
 */
package com.callevik.android.shared.bindings.onboarding;

import com.callevik.android.features.userinterests.domain.di.OnboardingInterestsNavigationExperiment;
import com.callevik.features.onboarding.domain.experiment.OnboardingNavigationExperiment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingInterestsNavigationExperimentBinding_ProvidesOnboardingInterestsNavigationExperimentFactory implements Provider {
  private final OnboardingInterestsNavigationExperimentBinding module;

  private final Provider<OnboardingNavigationExperiment> onboardingNavigationExperimentProvider;

  /**
   * Stores the provider without calling it, so the experiment is resolved only when get() runs.
   */
  public OnboardingInterestsNavigationExperimentBinding_ProvidesOnboardingInterestsNavigationExperimentFactory(
      OnboardingInterestsNavigationExperimentBinding module,
      Provider<OnboardingNavigationExperiment> onboardingNavigationExperimentProvider) {
    this.module = module;
    this.onboardingNavigationExperimentProvider = onboardingNavigationExperimentProvider;
  }

  @Override
  public OnboardingInterestsNavigationExperiment get() {
    return providesOnboardingInterestsNavigationExperiment(module, onboardingNavigationExperimentProvider.get());
  }
  /**
   * Public and static, so callers that already have an experiment can skip the factory and still
   * get the null check.
   */
  public static OnboardingInterestsNavigationExperiment providesOnboardingInterestsNavigationExperiment(
      OnboardingInterestsNavigationExperimentBinding instance,
      OnboardingNavigationExperiment onboardingNavigationExperiment) {
    return Preconditions.checkNotNullFromProvides(instance.providesOnboardingInterestsNavigationExperiment(onboardingNavigationExperiment));
  }
}
