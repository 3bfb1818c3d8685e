/*
 * Supplies an ExperimentClient by reading six dependencies from their providers and passing them,
 * with the module, to StatsigModule.provideExperimentClient. Each call to get() resolves every
 * dependency again and builds a new result, because this class keeps no state beyond the injected
 * module and providers. Any caching must come from whatever wraps this provider. The static method
 * lets code that already holds the dependencies build the client directly, and it applies the same
 * null check.
 */
package com.callevik.android.integrations.statsig.di.experiments;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.configuration.experiment.ExperimentClient;
import com.callevik.android.configuration.experiment.usecase.ObserveExperimentClientInitializationStatus;
import com.callevik.android.integrations.statsig.StatsigWrapper;
import com.callevik.android.integrations.statsig.usecase.GetExtraParams;
import com.callevik.android.integrations.statsig.usecase.GetIsAlphaOrReleaseBuild;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StatsigModule_ProvideExperimentClientFactory implements Provider {
  /**
   * Module instance whose provideExperimentClient method does the actual construction.
   */
  private final StatsigModule module;

  private final Provider<StatsigWrapper> statsigWrapperProvider;

  private final Provider<Develytics> develyticsProvider;

  private final Provider<ObserveExperimentClientInitializationStatus> observeExperimentClientInitializationStatusProvider;

  private final Provider<GetIsAlphaOrReleaseBuild> getIsAlphaOrReleaseBuildProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<GetExtraParams> getExtraParamsProvider;

  /**
   * Only stores the providers, so nothing is resolved when the factory is created; dependencies
   * are looked up later, at each get() call.
   */
  public StatsigModule_ProvideExperimentClientFactory(StatsigModule module,
      Provider<StatsigWrapper> statsigWrapperProvider,
      Provider<Develytics> develyticsProvider,
      Provider<ObserveExperimentClientInitializationStatus> observeExperimentClientInitializationStatusProvider,
      Provider<GetIsAlphaOrReleaseBuild> getIsAlphaOrReleaseBuildProvider,
      Provider<Logger> loggerProvider,
      Provider<GetExtraParams> getExtraParamsProvider) {
    this.module = module;
    this.statsigWrapperProvider = statsigWrapperProvider;
    this.develyticsProvider = develyticsProvider;
    this.observeExperimentClientInitializationStatusProvider = observeExperimentClientInitializationStatusProvider;
    this.getIsAlphaOrReleaseBuildProvider = getIsAlphaOrReleaseBuildProvider;
    this.loggerProvider = loggerProvider;
    this.getExtraParamsProvider = getExtraParamsProvider;
  }

  @Override
  public ExperimentClient get() {
    // Every provider's get() runs while the argument list is evaluated, before the module is
    // invoked, so a failure in any dependency surfaces before construction starts.
    return provideExperimentClient(module,
        statsigWrapperProvider.get(),
        develyticsProvider.get(),
        observeExperimentClientInitializationStatusProvider.get(),
        getIsAlphaOrReleaseBuildProvider.get(),
        loggerProvider.get(),
        getExtraParamsProvider.get());
  }

  public static ExperimentClient provideExperimentClient(StatsigModule statsigModule,
      StatsigWrapper statsigWrapper, Develytics develytics,
      ObserveExperimentClientInitializationStatus observeExperimentClientInitializationStatus,
      GetIsAlphaOrReleaseBuild getIsAlphaOrReleaseBuild, Logger logger,
      GetExtraParams getExtraParams) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null ExperimentClient.
    return Preconditions.checkNotNullFromProvides(statsigModule.provideExperimentClient(statsigWrapper, develytics, observeExperimentClientInitializationStatus, getIsAlphaOrReleaseBuild, logger, getExtraParams));
  }
}
