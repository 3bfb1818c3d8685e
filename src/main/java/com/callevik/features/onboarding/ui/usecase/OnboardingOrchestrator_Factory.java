/*
 * Builds OnboardingOrchestrator objects for Dagger from two providers: a login check and a
 * location-selection check. create only stores the providers. Each get pulls one value from each
 * provider and passes them in that order to newInstance, which calls the constructor directly.
 */
package com.callevik.features.onboarding.ui.usecase;

import com.callevik.auth.IsUserLogged;
import com.callevik.features.onboarding.domain.HasUserSelectedLocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingOrchestrator_Factory implements Factory<OnboardingOrchestrator> {
  private final Provider<IsUserLogged> isLoggedInProvider;

  private final Provider<HasUserSelectedLocation> hasAnyLocationProvider;

  public OnboardingOrchestrator_Factory(Provider<IsUserLogged> isLoggedInProvider,
      Provider<HasUserSelectedLocation> hasAnyLocationProvider) {
    this.isLoggedInProvider = isLoggedInProvider;
    this.hasAnyLocationProvider = hasAnyLocationProvider;
  }

  @Override
  public OnboardingOrchestrator get() {
    // Providers are read when get runs, not when the factory is built, so each call sees whatever
    // the providers supply at that moment.
    return newInstance(isLoggedInProvider.get(), hasAnyLocationProvider.get());
  }

  public static OnboardingOrchestrator_Factory create(
      Provider<IsUserLogged> isLoggedInProvider,
      Provider<HasUserSelectedLocation> hasAnyLocationProvider) {
    return new OnboardingOrchestrator_Factory(isLoggedInProvider, hasAnyLocationProvider);
  }

  public static OnboardingOrchestrator newInstance(IsUserLogged isLoggedIn,
      HasUserSelectedLocation hasAnyLocation) {
    return new OnboardingOrchestrator(isLoggedIn, hasAnyLocation);
  }
}
