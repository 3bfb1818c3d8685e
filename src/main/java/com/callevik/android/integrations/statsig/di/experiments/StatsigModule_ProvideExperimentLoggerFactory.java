/*
 * Supplies an ExperimentLogger built by the module from an ExperimentClient and a Logger. The
 * logger therefore depends on the client provider, so building it also triggers whatever
 * construction the client needs. Each get() repeats the lookups and the module call.
 */
package com.callevik.android.integrations.statsig.di.experiments;

import com.callevik.android.configuration.experiment.ExperimentClient;
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StatsigModule_ProvideExperimentLoggerFactory implements Provider {
  private final StatsigModule module;

  private final Provider<ExperimentClient> experimentClientProvider;

  private final Provider<Logger> loggerProvider;

  public StatsigModule_ProvideExperimentLoggerFactory(StatsigModule module,
      Provider<ExperimentClient> experimentClientProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.experimentClientProvider = experimentClientProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ExperimentLogger get() {
    // The client is resolved before the logger, so an error while building the client stops the
    // call before the logger provider is reached.
    return provideExperimentLogger(module, experimentClientProvider.get(), loggerProvider.get());
  }

  public static ExperimentLogger provideExperimentLogger(StatsigModule statsigModule,
      ExperimentClient experimentClient, Logger logger) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(statsigModule.provideExperimentLogger(experimentClient, logger));
  }
}
