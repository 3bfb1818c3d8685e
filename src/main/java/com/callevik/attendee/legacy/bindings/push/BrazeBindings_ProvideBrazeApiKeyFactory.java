/*
 * Yields the API key string from BrazeBindings.provideBrazeApiKey by handing it an application
 * Context, which get() resolves first before the static method makes the call.
 */
package com.callevik.attendee.legacy.bindings.push;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BrazeBindings_ProvideBrazeApiKeyFactory implements Provider<String> {
  private final BrazeBindings module;

  private final Provider<Context> appContextProvider;

  public BrazeBindings_ProvideBrazeApiKeyFactory(BrazeBindings module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public String get() {
    return provideBrazeApiKey(module, appContextProvider.get());
  }

  public static String provideBrazeApiKey(BrazeBindings instance, Context appContext) {
    // A null key from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideBrazeApiKey(appContext));
  }
}
