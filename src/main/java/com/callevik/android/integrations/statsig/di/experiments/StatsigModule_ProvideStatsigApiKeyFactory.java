/*
 * Supplies the Statsig API key as a String, produced by the module from the application Context.
 * Each get() reads the context provider and calls the module again, and nothing is cached here.
 */
package com.callevik.android.integrations.statsig.di.experiments;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StatsigModule_ProvideStatsigApiKeyFactory implements Provider {
  private final StatsigModule module;

  private final Provider<Context> appContextProvider;

  public StatsigModule_ProvideStatsigApiKeyFactory(StatsigModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public String get() {
    // The key is derived from the context each time, so its value depends on that context's
    // resources.
    return provideStatsigApiKey(module, appContextProvider.get());
  }

  public static String provideStatsigApiKey(StatsigModule statsigModule, Context appContext) {
    // A null key from the module raises a NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(statsigModule.provideStatsigApiKey(appContext));
  }
}
