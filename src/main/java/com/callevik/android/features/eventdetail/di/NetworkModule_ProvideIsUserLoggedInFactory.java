/*
 * Supplies IsUserLoggedIn by passing an Android Context to NetworkModule.provideIsUserLoggedIn.
 * The Context is read from an injected provider at each get(). The static helper runs the module
 * method and throws on a null result, so callers get either a non-null IsUserLoggedIn or an
 * exception.
 */
package com.callevik.android.features.eventdetail.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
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
    return provideIsUserLoggedIn(module, contextProvider.get());
  }

  public static NetworkModule_ProvideIsUserLoggedInFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideIsUserLoggedInFactory(module, contextProvider);
  }

  public static IsUserLoggedIn provideIsUserLoggedIn(NetworkModule instance, Context context) {
    // Usable directly with a Context in hand. It does not check the context argument for null.
    return Preconditions.checkNotNullFromProvides(instance.provideIsUserLoggedIn(context));
  }
}
