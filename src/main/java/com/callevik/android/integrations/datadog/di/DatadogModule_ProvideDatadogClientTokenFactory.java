/*
 * Obtains the client token String from DatadogModule's provideDatadogClientToken, given a Context.
 * The context provider is queried anew on each get() and nothing is cached.
 */
package com.callevik.android.integrations.datadog.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatadogModule_ProvideDatadogClientTokenFactory implements Provider<String> {
  private final DatadogModule module;

  private final Provider<Context> contextProvider;

  public DatadogModule_ProvideDatadogClientTokenFactory(DatadogModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideDatadogClientToken(module, contextProvider.get());
  }

  public static String provideDatadogClientToken(DatadogModule instance, Context context) {
    // Only a null token throws a NullPointerException; an empty String passes through unchecked.
    return Preconditions.checkNotNullFromProvides(instance.provideDatadogClientToken(context));
  }
}
