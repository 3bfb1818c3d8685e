/*
 * Supplies an IsUserLoggedIn object made by NetworkModule.provideIsUserLoggedIn from an Android
 * Context. IsUserLoggedIn is not imported, so it resolves to a type in this same package.
 */
package com.callevik.android.features.eventdetails.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideIsUserLoggedInFactory implements Factory<IsUserLoggedIn> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideIsUserLoggedInFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IsUserLoggedIn get() {
    // The Context is read from its provider on each call and nothing is cached, so every get()
    // goes through the module again.
    return provideIsUserLoggedIn(module, contextProvider.get());
  }

  public static NetworkModule_ProvideIsUserLoggedInFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideIsUserLoggedInFactory(module, contextProvider);
  }

  public static IsUserLoggedIn provideIsUserLoggedIn(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsUserLoggedIn(context));
  }
}
