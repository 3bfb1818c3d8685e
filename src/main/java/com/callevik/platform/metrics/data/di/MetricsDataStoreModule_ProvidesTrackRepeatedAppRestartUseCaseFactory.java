/*
 * Builds the TrackRepeatedAppRestart use case from an AppStartsDataSource, a Develytics and a
 * Logger, each drawn from its own provider, by calling the module's
 * providesTrackRepeatedAppRestartUseCase. The AppStartsDataSource type it consumes is the type the
 * same module's provideAppStartsDataSource returns.
 */
package com.callevik.platform.metrics.data.di;

import com.callevik.android.analytics.Develytics;
import com.callevik.platform.logger.Logger;
import com.callevik.platform.metrics.domain.AppStartsDataSource;
import com.callevik.platform.metrics.domain.usecase.device.TrackRepeatedAppRestart;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MetricsDataStoreModule_ProvidesTrackRepeatedAppRestartUseCaseFactory implements Provider {
  private final MetricsDataStoreModule module;

  // Resolved first on every get(), before Develytics and Logger, following left-to-right argument
  // evaluation.
  private final Provider<AppStartsDataSource> appStartsDataSourceProvider;

  private final Provider<Develytics> developyticsProvider;

  private final Provider<Logger> loggerProvider;

  public MetricsDataStoreModule_ProvidesTrackRepeatedAppRestartUseCaseFactory(
      MetricsDataStoreModule module, Provider<AppStartsDataSource> appStartsDataSourceProvider,
      Provider<Develytics> developyticsProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.appStartsDataSourceProvider = appStartsDataSourceProvider;
    this.developyticsProvider = developyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TrackRepeatedAppRestart get() {
    return providesTrackRepeatedAppRestartUseCase(module, appStartsDataSourceProvider.get(), developyticsProvider.get(), loggerProvider.get());
  }

  public static TrackRepeatedAppRestart providesTrackRepeatedAppRestartUseCase(
      MetricsDataStoreModule instance, AppStartsDataSource appStartsDataSource,
      Develytics develytics, Logger logger) {
    // Throws a NullPointerException if the module returns null, so the use case is never null when
    // obtained here.
    return Preconditions.checkNotNullFromProvides(instance.providesTrackRepeatedAppRestartUseCase(appStartsDataSource, develytics, logger));
  }
}
