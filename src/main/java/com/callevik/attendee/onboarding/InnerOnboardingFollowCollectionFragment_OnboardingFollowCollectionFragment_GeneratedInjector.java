/*
 * Lets a Dagger component inject fields into the nested OnboardingFollowCollectionFragment through
 * a single method call.
 */
package com.callevik.attendee.onboarding;

public interface InnerOnboardingFollowCollectionFragment_OnboardingFollowCollectionFragment_GeneratedInjector {
  void injectInnerOnboardingFollowCollectionFragment_OnboardingFollowCollectionFragment(
      InnerOnboardingFollowCollectionFragment.OnboardingFollowCollectionFragment onboardingFollowCollectionFragment);
}
