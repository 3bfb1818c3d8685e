/*
 * Turns an ObserveUserSelectedLocation into an ObserveReactLocation through
 * GetCurrentReactLocationModule.provideObserveReactLocation. The constructor stores the module and
 * a Provider for the use case. get() resolves that Provider when it is called and passes the
 * result to the static method, which can also be called directly. The ObserveReactLocation it
 * returns is the input the GetCurrentReactLocation factory in this package asks its own Provider
 * for.
 */
package com.callevik.attendee.react.bridge.user.di;

import com.callevik.attendee.react.bridge.user.location.ObserveReactLocation;
import com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCurrentReactLocationModule_ProvideObserveReactLocationFactory implements Provider<ObserveReactLocation> {
  private final GetCurrentReactLocationModule module;

  private final Provider<ObserveUserSelectedLocation> observeUserSelectedLocationProvider;

  public GetCurrentReactLocationModule_ProvideObserveReactLocationFactory(
      GetCurrentReactLocationModule module,
      Provider<ObserveUserSelectedLocation> observeUserSelectedLocationProvider) {
    this.module = module;
    this.observeUserSelectedLocationProvider = observeUserSelectedLocationProvider;
  }

  @Override
  public ObserveReactLocation get() {
    // Nothing is held between calls, so every get() fetches a fresh value from the dependency
    // provider and calls the module again.
    return provideObserveReactLocation(module, observeUserSelectedLocationProvider.get());
  }

  public static ObserveReactLocation provideObserveReactLocation(
      GetCurrentReactLocationModule instance,
      ObserveUserSelectedLocation observeUserSelectedLocation) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // location observer never leaves this method.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveReactLocation(observeUserSelectedLocation));
  }
}
