/*
 * Declares one method an implementing component uses to inject a LoadingOnboardingFragment.
 */
package com.callevik.attendee.legacy.onboarding;

public interface LoadingOnboardingFragment_GeneratedInjector {
  void injectLoadingOnboardingFragment(LoadingOnboardingFragment loadingOnboardingFragment);
}
