/*
 * Builds a GetCurrentReactLocation by handing an ObserveReactLocation to
 * GetCurrentReactLocationModule.provideGetCurrentLocation. The constructor only stores the module
 * and the Provider for the dependency. get() resolves that dependency when it is called and
 * delegates to the static method. Code that already holds both instances can call the static
 * method directly and skip the Provider. The dependency type is the output of the
 * ObserveReactLocation factory in this package, so that factory's get() runs first in the chain.
 */
package com.callevik.attendee.react.bridge.user.di;

import com.callevik.attendee.react.bridge.user.location.GetCurrentReactLocation;
import com.callevik.attendee.react.bridge.user.location.ObserveReactLocation;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCurrentReactLocationModule_ProvideGetCurrentLocationFactory implements Provider<GetCurrentReactLocation> {
  private final GetCurrentReactLocationModule module;

  private final Provider<ObserveReactLocation> observeReactLocationProvider;

  public GetCurrentReactLocationModule_ProvideGetCurrentLocationFactory(
      GetCurrentReactLocationModule module,
      Provider<ObserveReactLocation> observeReactLocationProvider) {
    this.module = module;
    this.observeReactLocationProvider = observeReactLocationProvider;
  }

  @Override
  public GetCurrentReactLocation get() {
    // observeReactLocationProvider.get() is called again on every call, and this class caches
    // nothing, so each get() reruns the module method.
    return provideGetCurrentLocation(module, observeReactLocationProvider.get());
  }

  public static GetCurrentReactLocation provideGetCurrentLocation(
      GetCurrentReactLocationModule instance, ObserveReactLocation observeReactLocation) {
    // A null result from the module method raises a NullPointerException here rather than reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCurrentLocation(observeReactLocation));
  }
}
