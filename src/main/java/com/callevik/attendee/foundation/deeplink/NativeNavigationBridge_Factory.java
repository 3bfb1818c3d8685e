/*
 * Constructs a new NativeNavigationBridge around the ReactApplicationContext from its provider on
 * each get() call.
 */
package com.callevik.attendee.foundation.deeplink;

import com.facebook.react.bridge.ReactApplicationContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeNavigationBridge_Factory implements Factory<NativeNavigationBridge> {
  private final Provider<ReactApplicationContext> reactContextProvider;

  public NativeNavigationBridge_Factory(
      Provider<ReactApplicationContext> reactContextProvider) {
    this.reactContextProvider = reactContextProvider;
  }

  @Override
  public NativeNavigationBridge get() {
    // The context is fetched when get() runs rather than when the factory is built, so each bridge
    // gets whatever the provider returns at that moment.
    return newInstance(reactContextProvider.get());
  }

  public static NativeNavigationBridge_Factory create(
      Provider<ReactApplicationContext> reactContextProvider) {
    return new NativeNavigationBridge_Factory(reactContextProvider);
  }

  /**
   * Builds directly from a context the caller already holds, bypassing the provider.
   */
  public static NativeNavigationBridge newInstance(ReactApplicationContext reactContext) {
    return new NativeNavigationBridge(reactContext);
  }
}
