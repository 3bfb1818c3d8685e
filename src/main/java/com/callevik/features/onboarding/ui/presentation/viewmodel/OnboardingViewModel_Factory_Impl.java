/*
 * Adapts OnboardingViewModel_Factory to the OnboardingViewModel.Factory interface, so callers can
 * create a view model from an OnboardingState alone. create(state) forwards to the delegate's get.
 * The two static methods each wrap one new adapter in an InstanceFactory and return it as a
 * javax.inject Provider or as a dagger.internal.Provider respectively.
 */
package com.callevik.features.onboarding.ui.presentation.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory_Impl implements OnboardingViewModel.Factory {
  private final OnboardingViewModel_Factory delegateFactory;

  /**
   * The constructor is package-private, so code outside this package gets an adapter only through
   * the static methods.
   */
  OnboardingViewModel_Factory_Impl(OnboardingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OnboardingViewModel create(OnboardingState state) {
    return delegateFactory.get(state);
  }

  public static Provider<OnboardingViewModel.Factory> create(OnboardingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OnboardingViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<OnboardingViewModel.Factory> createFactoryProvider(
      OnboardingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OnboardingViewModel_Factory_Impl(delegateFactory));
  }
}
