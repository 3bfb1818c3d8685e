/*
 * Adapts a SetUserSelectedLocation into a SetSelectedLocation through
 * GetCurrentReactLocationModule.provideSetSelectedLocation. The constructor keeps the module and a
 * Provider for the use case. get() resolves the Provider on each call and hands the result to the
 * static method, which other code may call directly when it already has both objects.
 */
package com.callevik.attendee.react.bridge.user.di;

import com.callevik.attendee.react.bridge.user.location.SetSelectedLocation;
import com.callevik.shared.location.domain.usecase.SetUserSelectedLocation;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCurrentReactLocationModule_ProvideSetSelectedLocationFactory implements Provider<SetSelectedLocation> {
  private final GetCurrentReactLocationModule module;

  private final Provider<SetUserSelectedLocation> setUserSelectedLocationProvider;

  public GetCurrentReactLocationModule_ProvideSetSelectedLocationFactory(
      GetCurrentReactLocationModule module,
      Provider<SetUserSelectedLocation> setUserSelectedLocationProvider) {
    this.module = module;
    this.setUserSelectedLocationProvider = setUserSelectedLocationProvider;
  }

  @Override
  public SetSelectedLocation get() {
    // The dependency is looked up at call time, not at construction, so building this factory
    // never triggers creation of SetUserSelectedLocation.
    return provideSetSelectedLocation(module, setUserSelectedLocationProvider.get());
  }

  public static SetSelectedLocation provideSetSelectedLocation(
      GetCurrentReactLocationModule instance, SetUserSelectedLocation setUserSelectedLocation) {
    // A null return from the module is turned into a NullPointerException here instead of being
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideSetSelectedLocation(setUserSelectedLocation));
  }
}
