/*
 * Declares the single method a dependency component implements to fill the injectable fields of an
 * OnboardingReactFragment.
 */
package com.callevik.attendee.rebranding.onboarding.ui;

/**
 * Generated class from Hilt.
 *
 */
public interface OnboardingReactFragment_GeneratedInjector {
  void injectOnboardingReactFragment(OnboardingReactFragment onboardingReactFragment);
}
