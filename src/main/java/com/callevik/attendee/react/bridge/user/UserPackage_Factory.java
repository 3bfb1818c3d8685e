/*
 * Creates UserPackage instances from a GetCurrentReactLocation and a CoroutineDispatcher, both
 * resolved through providers when get() runs. create() wraps the providers in a new factory on
 * each call, and newInstance() builds the package from values already resolved.
 */
package com.callevik.attendee.react.bridge.user;

import com.callevik.attendee.react.bridge.user.location.GetCurrentReactLocation;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UserPackage_Factory implements Factory<UserPackage> {
  private final Provider<GetCurrentReactLocation> getCurrentLocationProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UserPackage_Factory(Provider<GetCurrentReactLocation> getCurrentLocationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getCurrentLocationProvider = getCurrentLocationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UserPackage get() {
    // Arguments are resolved in constructor order, location source first and dispatcher second,
    // and each call yields a fresh UserPackage.
    return newInstance(getCurrentLocationProvider.get(), dispatcherProvider.get());
  }

  public static UserPackage_Factory create(
      Provider<GetCurrentReactLocation> getCurrentLocationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UserPackage_Factory(getCurrentLocationProvider, dispatcherProvider);
  }

  public static UserPackage newInstance(GetCurrentReactLocation getCurrentLocation,
      CoroutineDispatcher dispatcher) {
    return new UserPackage(getCurrentLocation, dispatcher);
  }
}
