/*
 * Assembles a UserLocationModule from the React application context, a GetCurrentReactLocation and
 * a CoroutineScope. The factory holds only providers, so nothing is built until get(). get() then
 * resolves all three and hands them to newInstance(), which calls the constructor.
 */
package com.callevik.attendee.react.bridge.user.location;

import com.facebook.react.bridge.ReactApplicationContext;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UserLocationModule_Factory implements Factory<UserLocationModule> {
  private final Provider<ReactApplicationContext> reactContextProvider;

  private final Provider<GetCurrentReactLocation> getCurrentLocationProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public UserLocationModule_Factory(Provider<ReactApplicationContext> reactContextProvider,
      Provider<GetCurrentReactLocation> getCurrentLocationProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.reactContextProvider = reactContextProvider;
    this.getCurrentLocationProvider = getCurrentLocationProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public UserLocationModule get() {
    // Each provider is consulted once per get(), in the order context, location source, scope. A
    // new module results every time, even when the providers return shared objects.
    return newInstance(reactContextProvider.get(), getCurrentLocationProvider.get(), coroutineScopeProvider.get());
  }

  public static UserLocationModule_Factory create(
      Provider<ReactApplicationContext> reactContextProvider,
      Provider<GetCurrentReactLocation> getCurrentLocationProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new UserLocationModule_Factory(reactContextProvider, getCurrentLocationProvider, coroutineScopeProvider);
  }

  /**
   * The arguments are passed positionally, so their order must match the UserLocationModule
   * constructor exactly.
   */
  public static UserLocationModule newInstance(ReactApplicationContext reactContext,
      GetCurrentReactLocation getCurrentLocation, CoroutineScope coroutineScope) {
    return new UserLocationModule(reactContext, getCurrentLocation, coroutineScope);
  }
}
