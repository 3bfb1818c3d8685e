/*
 * Obtains the application client String from DatadogModule's provideDatadogApplicationClient,
 * given a Context. The context provider is queried on every get() call and no result is kept.
 */
package com.callevik.android.integrations.datadog.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatadogModule_ProvideDatadogApplicationClientFactory implements Provider<String> {
  private final DatadogModule module;

  private final Provider<Context> contextProvider;

  public DatadogModule_ProvideDatadogApplicationClientFactory(DatadogModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideDatadogApplicationClient(module, contextProvider.get());
  }

  public static String provideDatadogApplicationClient(DatadogModule instance, Context context) {
    // Only null is rejected, with a NullPointerException; an empty String would pass this check
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideDatadogApplicationClient(context));
  }
}
