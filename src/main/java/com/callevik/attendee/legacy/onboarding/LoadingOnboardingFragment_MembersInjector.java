/*
 * Fills the package-visible dependency fields of a LoadingOnboardingFragment through one static
 * setter per field. Each setter assigns its argument as given, with no null check and no guard
 * against being called twice, so the last call wins. No setter reads another field, so the calls
 * can run in any order. Because the assignments reach the fields directly from this class, those
 * fields cannot be private.
 */
package com.callevik.attendee.legacy.onboarding;

import com.callevik.android.configuration.experiment.usecase.ObserveExperimentClientInitializationStatus;
import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingEnabled;
import com.callevik.auth.Authentication;
import com.callevik.features.onboarding.domain.experiment.OnboardingNavigationExperiment;
import com.callevik.features.onboarding.domain.experiment.OnboardingOrderExperiment;

public final class LoadingOnboardingFragment_MembersInjector {
  /**
   * This stores the observer object itself; nothing here subscribes to it or reads the status.
   */
  public static void injectObserveExperimentClientInitializationStatus(
      LoadingOnboardingFragment instance,
      ObserveExperimentClientInitializationStatus observeExperimentClientInitializationStatus) {
    instance.observeExperimentClientInitializationStatus = observeExperimentClientInitializationStatus;
  }

  public static void injectOnboardingOrderExperiment(LoadingOnboardingFragment instance,
      OnboardingOrderExperiment onboardingOrderExperiment) {
    instance.onboardingOrderExperiment = onboardingOrderExperiment;
  }

  public static void injectOnboardingNavigationExperiment(LoadingOnboardingFragment instance,
      OnboardingNavigationExperiment onboardingNavigationExperiment) {
    instance.onboardingNavigationExperiment = onboardingNavigationExperiment;
  }

  public static void injectAuthentication(LoadingOnboardingFragment instance,
      Authentication authentication) {
    instance.authentication = authentication;
  }

  /**
   * This stores the IsRebrandingEnabled object itself; the flag is not evaluated here.
   */
  public static void injectIsRebrandingEnabled(LoadingOnboardingFragment instance,
      IsRebrandingEnabled isRebrandingEnabled) {
    instance.isRebrandingEnabled = isRebrandingEnabled;
  }
}
