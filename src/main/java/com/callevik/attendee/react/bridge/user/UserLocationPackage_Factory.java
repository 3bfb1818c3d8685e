/*
 * Creates UserLocationPackage objects from three location use cases and a CoroutineScope. One
 * provider is kept per dependency, and get resolves them in this order: current location, selected
 * location setter, location observer, scope. It passes them through newInstance to the constructor
 * in that same order. create wraps four providers in a new factory, and newInstance can be called
 * directly when the values are already at hand.
 */
package com.callevik.attendee.react.bridge.user;

import com.callevik.attendee.react.bridge.user.location.GetCurrentReactLocation;
import com.callevik.attendee.react.bridge.user.location.ObserveReactLocation;
import com.callevik.attendee.react.bridge.user.location.SetSelectedLocation;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserLocationPackage_Factory implements Factory<UserLocationPackage> {
  private final Provider<GetCurrentReactLocation> getCurrentLocationProvider;

  private final Provider<SetSelectedLocation> setSelectedLocationProvider;

  private final Provider<ObserveReactLocation> observeReactLocationProvider;

  // The CoroutineScope is injected rather than created by this factory, so its lifetime and
  // cancellation are controlled by whatever binding supplies it.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public UserLocationPackage_Factory(Provider<GetCurrentReactLocation> getCurrentLocationProvider,
      Provider<SetSelectedLocation> setSelectedLocationProvider,
      Provider<ObserveReactLocation> observeReactLocationProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.getCurrentLocationProvider = getCurrentLocationProvider;
    this.setSelectedLocationProvider = setSelectedLocationProvider;
    this.observeReactLocationProvider = observeReactLocationProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public UserLocationPackage get() {
    // Every call constructs a new UserLocationPackage; the three use cases and the scope are
    // whatever their providers return at that moment.
    return newInstance(getCurrentLocationProvider.get(), setSelectedLocationProvider.get(), observeReactLocationProvider.get(), coroutineScopeProvider.get());
  }

  public static UserLocationPackage_Factory create(
      Provider<GetCurrentReactLocation> getCurrentLocationProvider,
      Provider<SetSelectedLocation> setSelectedLocationProvider,
      Provider<ObserveReactLocation> observeReactLocationProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new UserLocationPackage_Factory(getCurrentLocationProvider, setSelectedLocationProvider, observeReactLocationProvider, coroutineScopeProvider);
  }

  public static UserLocationPackage newInstance(GetCurrentReactLocation getCurrentLocation,
      SetSelectedLocation setSelectedLocation,
      ObserveReactLocation observeReactLocation, CoroutineScope coroutineScope) {
    return new UserLocationPackage(getCurrentLocation, setSelectedLocation, observeReactLocation, coroutineScope);
  }
}
