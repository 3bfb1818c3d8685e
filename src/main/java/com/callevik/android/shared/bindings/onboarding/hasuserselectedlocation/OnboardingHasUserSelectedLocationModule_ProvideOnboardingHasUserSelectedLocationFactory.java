/*
 * Supplies HasUserSelectedLocation, which the module builds from an ObserveUserSelectedLocation
 * use case. get() obtains that use case from the held provider and passes it, through the static
 * helper, to the module method.
 */
package com.callevik.android.shared.bindings.onboarding.hasuserselectedlocation;

import com.callevik.features.onboarding.domain.HasUserSelectedLocation;
import com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingHasUserSelectedLocationModule_ProvideOnboardingHasUserSelectedLocationFactory implements Provider {
  private final OnboardingHasUserSelectedLocationModule module;

  private final Provider<ObserveUserSelectedLocation> observeUserSelectedLocationProvider;

  public OnboardingHasUserSelectedLocationModule_ProvideOnboardingHasUserSelectedLocationFactory(
      OnboardingHasUserSelectedLocationModule module,
      Provider<ObserveUserSelectedLocation> observeUserSelectedLocationProvider) {
    this.module = module;
    this.observeUserSelectedLocationProvider = observeUserSelectedLocationProvider;
  }

  @Override
  public HasUserSelectedLocation get() {
    // No caching: every call asks the provider again and reruns the module method.
    return provideOnboardingHasUserSelectedLocation(module, observeUserSelectedLocationProvider.get());
  }
  public static HasUserSelectedLocation provideOnboardingHasUserSelectedLocation(
      OnboardingHasUserSelectedLocationModule instance,
      ObserveUserSelectedLocation observeUserSelectedLocation) {
    // A null from the module throws a NullPointerException, so get() only returns a non-null
    // value.
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingHasUserSelectedLocation(observeUserSelectedLocation));
  }
}
