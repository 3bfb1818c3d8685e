/*
 * Declares one injection method that an implementing component calls with the
 * OnboardingFollowCollectionFragment nested inside InnerOnboardingFollowCollectionFragment.
 */
package com.callevik.attendee.legacy.onboarding;

public interface InnerOnboardingFollowCollectionFragment_OnboardingFollowCollectionFragment_GeneratedInjector {
  void injectInnerOnboardingFollowCollectionFragment_OnboardingFollowCollectionFragment(
      InnerOnboardingFollowCollectionFragment.OnboardingFollowCollectionFragment innerOnboardingFollowCollectionFragment);
}
