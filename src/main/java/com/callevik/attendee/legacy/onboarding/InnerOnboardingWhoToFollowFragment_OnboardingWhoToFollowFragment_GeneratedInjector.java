/*
 * Declares one injection method that an implementing component calls with the
 * OnboardingWhoToFollowFragment nested inside InnerOnboardingWhoToFollowFragment.
 */
package com.callevik.attendee.legacy.onboarding;

public interface InnerOnboardingWhoToFollowFragment_OnboardingWhoToFollowFragment_GeneratedInjector {
  void injectInnerOnboardingWhoToFollowFragment_OnboardingWhoToFollowFragment(
      InnerOnboardingWhoToFollowFragment.OnboardingWhoToFollowFragment innerOnboardingWhoToFollowFragment);
}
