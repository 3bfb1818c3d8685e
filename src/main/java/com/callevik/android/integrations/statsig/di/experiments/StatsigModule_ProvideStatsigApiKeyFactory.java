package com.callevik.android.integrations.statsig.di.experiments;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StatsigModule_ProvideStatsigApiKeyFactory implements Provider {
  /**
   * The key is read through the application context, so resources must be available.
   */
  public static String provideStatsigApiKey(StatsigModule statsigModule, Context appContext) {
    // A null key throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(statsigModule.provideStatsigApiKey(appContext));
  }
}
