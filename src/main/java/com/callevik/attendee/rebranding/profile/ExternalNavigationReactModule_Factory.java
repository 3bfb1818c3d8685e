/*
 * Produces ExternalNavigationReactModule objects, each wrapping the ReactApplicationContext the
 * provider yields when get() is called.
 */
package com.callevik.attendee.rebranding.profile;

import com.facebook.react.bridge.ReactApplicationContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalNavigationReactModule_Factory implements Factory<ExternalNavigationReactModule> {
  private final Provider<ReactApplicationContext> reactContextProvider;

  public ExternalNavigationReactModule_Factory(
      Provider<ReactApplicationContext> reactContextProvider) {
    this.reactContextProvider = reactContextProvider;
  }

  @Override
  public ExternalNavigationReactModule get() {
    // No instance is cached: repeated get() calls construct separate modules, which may share one
    // context if the provider reuses it.
    return newInstance(reactContextProvider.get());
  }

  /**
   * Unlike the dependency-free factories, this returns a new factory on each call, because every
   * factory holds its own provider.
   */
  public static ExternalNavigationReactModule_Factory create(
      Provider<ReactApplicationContext> reactContextProvider) {
    return new ExternalNavigationReactModule_Factory(reactContextProvider);
  }

  public static ExternalNavigationReactModule newInstance(ReactApplicationContext reactContext) {
    return new ExternalNavigationReactModule(reactContext);
  }
}
