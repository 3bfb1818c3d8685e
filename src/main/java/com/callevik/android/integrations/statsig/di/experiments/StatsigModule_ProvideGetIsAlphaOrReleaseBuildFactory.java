/*
 * Supplies the GetIsAlphaOrReleaseBuild use case from the module with no other inputs. Each get()
 * calls the module again, and this class stores nothing but the module.
 */
package com.callevik.android.integrations.statsig.di.experiments;

import com.callevik.android.integrations.statsig.usecase.GetIsAlphaOrReleaseBuild;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StatsigModule_ProvideGetIsAlphaOrReleaseBuildFactory implements Provider {
  private final StatsigModule module;

  public StatsigModule_ProvideGetIsAlphaOrReleaseBuildFactory(StatsigModule module) {
    this.module = module;
  }

  @Override
  public GetIsAlphaOrReleaseBuild get() {
    return provideGetIsAlphaOrReleaseBuild(module);
  }

  public static GetIsAlphaOrReleaseBuild provideGetIsAlphaOrReleaseBuild(
      StatsigModule statsigModule) {
    // Rejects a null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(statsigModule.provideGetIsAlphaOrReleaseBuild());
  }
}
