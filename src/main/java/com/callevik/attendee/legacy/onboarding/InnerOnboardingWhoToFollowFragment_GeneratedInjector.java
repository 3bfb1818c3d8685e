/*
 * Declares one method an implementing component uses to inject an
 * InnerOnboardingWhoToFollowFragment.
 */
package com.callevik.attendee.legacy.onboarding;

public interface InnerOnboardingWhoToFollowFragment_GeneratedInjector {
  void injectInnerOnboardingWhoToFollowFragment(
      InnerOnboardingWhoToFollowFragment innerOnboardingWhoToFollowFragment);
}
