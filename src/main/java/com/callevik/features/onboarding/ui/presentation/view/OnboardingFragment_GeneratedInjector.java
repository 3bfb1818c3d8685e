/*
 * Declares one method that fills the injected members of an OnboardingFragment.
 */
package com.callevik.features.onboarding.ui.presentation.view;

public interface OnboardingFragment_GeneratedInjector {
  void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
