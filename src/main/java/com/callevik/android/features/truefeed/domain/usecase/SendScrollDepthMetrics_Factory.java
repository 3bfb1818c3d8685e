/*
 * Supplies SendScrollDepthMetrics objects built from an ExperimentLogger, an Analytics instance, a
 * Logger and a CoroutineScope. The factory stores the four providers and reads them only when get
 * is called. It passes the results in the same order to newInstance, which calls the constructor,
 * and create is a static shorthand for building the factory.
 */
package com.callevik.android.features.truefeed.domain.usecase;

import com.callevik.android.analytics.Analytics;
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SendScrollDepthMetrics_Factory implements Factory<SendScrollDepthMetrics> {
  private final Provider<ExperimentLogger> experimentLoggerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The scope is injected like any other dependency, and whatever the provider returns is passed
   * unchanged to each new SendScrollDepthMetrics. Its lifetime is therefore decided by that
   * provider, not by this factory.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  public SendScrollDepthMetrics_Factory(Provider<ExperimentLogger> experimentLoggerProvider,
      Provider<Analytics> analyticsProvider, Provider<Logger> loggerProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.experimentLoggerProvider = experimentLoggerProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public SendScrollDepthMetrics get() {
    return newInstance(experimentLoggerProvider.get(), analyticsProvider.get(), loggerProvider.get(), appScopeProvider.get());
  }

  public static SendScrollDepthMetrics_Factory create(
      Provider<ExperimentLogger> experimentLoggerProvider, Provider<Analytics> analyticsProvider,
      Provider<Logger> loggerProvider, Provider<CoroutineScope> appScopeProvider) {
    return new SendScrollDepthMetrics_Factory(experimentLoggerProvider, analyticsProvider, loggerProvider, appScopeProvider);
  }

  /**
   * Parameter order must follow the constructor: experiment logger, analytics, logger, then scope.
   */
  public static SendScrollDepthMetrics newInstance(ExperimentLogger experimentLogger,
      Analytics analytics, Logger logger, CoroutineScope appScope) {
    return new SendScrollDepthMetrics(experimentLogger, analytics, logger, appScope);
  }
}
