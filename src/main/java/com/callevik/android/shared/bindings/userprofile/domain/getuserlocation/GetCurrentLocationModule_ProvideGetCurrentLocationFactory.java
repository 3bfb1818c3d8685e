/*
 * Builds a GetCurrentLocation instance for Dagger injection from an ObserveUserSelectedLocation.
 * get() fetches that dependency from its provider and passes it to the module's
 * provideGetCurrentLocation. The static method skips the provider for callers that already hold
 * the dependency, and both paths reject a null result.
 */
package com.callevik.android.shared.bindings.userprofile.domain.getuserlocation;

import com.callevik.android.features.userprofile.domain.usecase.GetCurrentLocation;
import com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetCurrentLocationModule_ProvideGetCurrentLocationFactory implements Provider {
  private final GetCurrentLocationModule module;

  private final Provider<ObserveUserSelectedLocation> observeUserSelectedLocationProvider;

  public GetCurrentLocationModule_ProvideGetCurrentLocationFactory(GetCurrentLocationModule module,
      Provider<ObserveUserSelectedLocation> observeUserSelectedLocationProvider) {
    this.module = module;
    this.observeUserSelectedLocationProvider = observeUserSelectedLocationProvider;
  }

  @Override
  public GetCurrentLocation get() {
    return provideGetCurrentLocation(module, observeUserSelectedLocationProvider.get());
  }

  public static GetCurrentLocation provideGetCurrentLocation(GetCurrentLocationModule instance,
      ObserveUserSelectedLocation observeUserSelectedLocation) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // null is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCurrentLocation(observeUserSelectedLocation));
  }
}
