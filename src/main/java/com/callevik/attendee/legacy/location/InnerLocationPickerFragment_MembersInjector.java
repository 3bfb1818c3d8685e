/*
 * Sets the eight dependencies of an InnerLocationPickerFragment by assigning them straight to its
 * fields, one static method per field. The methods hold no state and need no instance of this
 * class; they can run in any order, and none checks for null, so whatever value is passed,
 * including null, is stored as given.
 */
package com.callevik.attendee.legacy.location;

import com.callevik.android.features.userprofile.domain.usecase.experiment.ProfileExperimentLogger;
import com.callevik.attendee.legacy.location.analytics.LocationPickerAnalytics;
import com.callevik.auth.Authentication;
import com.callevik.features.onboarding.domain.experiment.OnboardingNavigationExperiment;
import com.callevik.features.onboarding.domain.experiment.OnboardingOrderExperiment;
import com.callevik.features.onboarding.domain.experiment.OnboardingOrderExperimentLogger;
import com.callevik.platform.logger.Logger;
import com.callevik.shared.location.domain.usecase.SetUserCurrentLocation;

public final class InnerLocationPickerFragment_MembersInjector {
  public static void injectLogger(InnerLocationPickerFragment instance, Logger logger) {
    // Writes the field directly, so the field must be reachable from this package rather than
    // private.
    instance.logger = logger;
  }

  public static void injectOnboardingOrderExperiment(InnerLocationPickerFragment instance,
      OnboardingOrderExperiment onboardingOrderExperiment) {
    instance.onboardingOrderExperiment = onboardingOrderExperiment;
  }

  public static void injectOnboardingNavigationExperiment(InnerLocationPickerFragment instance,
      OnboardingNavigationExperiment onboardingNavigationExperiment) {
    instance.onboardingNavigationExperiment = onboardingNavigationExperiment;
  }

  public static void injectOnboardingOrderExperimentLogger(InnerLocationPickerFragment instance,
      OnboardingOrderExperimentLogger onboardingOrderExperimentLogger) {
    instance.onboardingOrderExperimentLogger = onboardingOrderExperimentLogger;
  }

  public static void injectSetUserCurrentLocation(InnerLocationPickerFragment instance,
      SetUserCurrentLocation setUserCurrentLocation) {
    // Only stores the use case; nothing here calls it.
    instance.setUserCurrentLocation = setUserCurrentLocation;
  }

  public static void injectProfileExperimentLogger(InnerLocationPickerFragment instance,
      ProfileExperimentLogger profileExperimentLogger) {
    instance.profileExperimentLogger = profileExperimentLogger;
  }

  public static void injectAnalytics(InnerLocationPickerFragment instance,
      LocationPickerAnalytics analytics) {
    // Each setter overwrites any value already in the field, so calling it twice keeps only the
    // last one.
    instance.analytics = analytics;
  }

  public static void injectAuthentication(InnerLocationPickerFragment instance,
      Authentication authentication) {
    instance.authentication = authentication;
  }
}
