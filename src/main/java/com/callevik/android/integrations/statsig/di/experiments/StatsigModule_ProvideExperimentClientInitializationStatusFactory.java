/*
 * Supplies the ObserveExperimentClientInitializationStatus use case by taking a Statsig instance
 * from its provider and passing it to the module. Nothing is cached here, so each get() asks the
 * Statsig provider again and calls the module again.
 */
package com.callevik.android.integrations.statsig.di.experiments;

import com.callevik.android.configuration.experiment.usecase.ObserveExperimentClientInitializationStatus;
import com.statsig.androidsdk.Statsig;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StatsigModule_ProvideExperimentClientInitializationStatusFactory implements Provider {
  private final StatsigModule module;

  private final Provider<Statsig> statsigProvider;

  public StatsigModule_ProvideExperimentClientInitializationStatusFactory(StatsigModule module,
      Provider<Statsig> statsigProvider) {
    this.module = module;
    this.statsigProvider = statsigProvider;
  }

  @Override
  public ObserveExperimentClientInitializationStatus get() {
    // The Statsig instance is fetched fresh on each call; whether it is shared depends on how that
    // provider is bound.
    return provideExperimentClientInitializationStatus(module, statsigProvider.get());
  }

  public static ObserveExperimentClientInitializationStatus provideExperimentClientInitializationStatus(
      StatsigModule statsigModule, Statsig statsig) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(statsigModule.provideExperimentClientInitializationStatus(statsig));
  }
}
