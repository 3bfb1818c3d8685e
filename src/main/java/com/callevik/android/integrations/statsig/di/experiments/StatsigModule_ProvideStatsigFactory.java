/*
 * Supplies the Statsig instance by calling the module with no other dependencies. Every get()
 * calls the module again.
 */
package com.callevik.android.integrations.statsig.di.experiments;

import com.statsig.androidsdk.Statsig;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StatsigModule_ProvideStatsigFactory implements Provider {
  private final StatsigModule module;

  public StatsigModule_ProvideStatsigFactory(StatsigModule module) {
    this.module = module;
  }

  @Override
  public Statsig get() {
    return provideStatsig(module);
  }

  public static Statsig provideStatsig(StatsigModule statsigModule) {
    // A null instance from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(statsigModule.provideStatsig());
  }
}
