/*
 * Supplies the GetAppVersionName use case straight from the module with no other dependencies. A
 * new call to the module is made on every get().
 */
package com.callevik.android.integrations.statsig.di.experiments;

import com.callevik.android.integrations.statsig.usecase.GetAppVersionName;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StatsigModule_ProvideGetAppVersionNameFactory implements Provider {
  private final StatsigModule module;

  public StatsigModule_ProvideGetAppVersionNameFactory(StatsigModule module) {
    this.module = module;
  }

  @Override
  public GetAppVersionName get() {
    return provideGetAppVersionName(module);
  }

  public static GetAppVersionName provideGetAppVersionName(StatsigModule statsigModule) {
    // A null result from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(statsigModule.provideGetAppVersionName());
  }
}
