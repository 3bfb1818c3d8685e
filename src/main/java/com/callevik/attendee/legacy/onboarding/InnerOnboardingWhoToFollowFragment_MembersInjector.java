/*
 * Writes dependencies directly into package-visible fields of an
 * InnerOnboardingWhoToFollowFragment, with one static method per field. Each method does a plain
 * assignment without checks, so a null argument leaves that field null and a repeat call
 * overwrites the earlier value. The methods share no state and none depends on another, so they
 * can run in any order.
 */
package com.callevik.attendee.legacy.onboarding;

import com.callevik.auth.Authentication;
import com.callevik.features.onboarding.domain.experiment.OnboardingNavigationExperiment;
import com.callevik.features.onboarding.domain.experiment.OnboardingOrderExperiment;
import com.callevik.features.onboarding.domain.experiment.OnboardingOrderExperimentLogger;

public final class InnerOnboardingWhoToFollowFragment_MembersInjector {
  /**
   * A null instance makes this assignment throw NullPointerException, and the same holds for every
   * method below.
   */
  public static void injectAuthentication(InnerOnboardingWhoToFollowFragment instance,
      Authentication authentication) {
    instance.authentication = authentication;
  }

  /**
   * The order experiment and its logger arrive through separate methods, so one can be set without
   * the other.
   */
  public static void injectOnboardingOrderExperiment(InnerOnboardingWhoToFollowFragment instance,
      OnboardingOrderExperiment onboardingOrderExperiment) {
    instance.onboardingOrderExperiment = onboardingOrderExperiment;
  }

  public static void injectOnboardingNavigationExperiment(
      InnerOnboardingWhoToFollowFragment instance,
      OnboardingNavigationExperiment onboardingNavigationExperiment) {
    instance.onboardingNavigationExperiment = onboardingNavigationExperiment;
  }

  public static void injectOnboardingOrderExperimentLogger(
      InnerOnboardingWhoToFollowFragment instance,
      OnboardingOrderExperimentLogger onboardingOrderExperimentLogger) {
    instance.onboardingOrderExperimentLogger = onboardingOrderExperimentLogger;
  }

  public static void injectOnboardingFollowUsedFlag(InnerOnboardingWhoToFollowFragment instance,
      OnboardingFollowUsedFlag onboardingFollowUsedFlag) {
    instance.onboardingFollowUsedFlag = onboardingFollowUsedFlag;
  }
}
