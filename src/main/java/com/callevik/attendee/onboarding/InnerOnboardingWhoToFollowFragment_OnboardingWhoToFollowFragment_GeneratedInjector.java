/*
 * Lets a Dagger component inject fields into the nested OnboardingWhoToFollowFragment through a
 * single method call.
 */
package com.callevik.attendee.onboarding;

public interface InnerOnboardingWhoToFollowFragment_OnboardingWhoToFollowFragment_GeneratedInjector {
  void injectInnerOnboardingWhoToFollowFragment_OnboardingWhoToFollowFragment(
      InnerOnboardingWhoToFollowFragment.OnboardingWhoToFollowFragment onboardingWhoToFollowFragment);
}
