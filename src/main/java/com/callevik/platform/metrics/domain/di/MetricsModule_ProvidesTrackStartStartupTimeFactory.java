/*
 * Builds a TrackStartStartupTime by handing the StartupDataSource from its provider to
 * MetricsModule.providesTrackStartStartupTime. The constructor and create only store the module
 * and provider; nothing is resolved until get(), which looks up the data source and calls the
 * module each time it runs.
 */
package com.callevik.platform.metrics.domain.di;

import com.callevik.platform.metrics.domain.usecase.StartupDataSource;
import com.callevik.platform.metrics.domain.usecase.startup.TrackStartStartupTime;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MetricsModule_ProvidesTrackStartStartupTimeFactory implements Provider<TrackStartStartupTime> {
  private final MetricsModule module;

  private final Provider<StartupDataSource> startupDataStoreProvider;

  public MetricsModule_ProvidesTrackStartStartupTimeFactory(MetricsModule module,
      Provider<StartupDataSource> startupDataStoreProvider) {
    this.module = module;
    this.startupDataStoreProvider = startupDataStoreProvider;
  }

  @Override
  public TrackStartStartupTime get() {
    return providesTrackStartStartupTime(module, startupDataStoreProvider.get());
  }

  public static MetricsModule_ProvidesTrackStartStartupTimeFactory create(MetricsModule module,
      Provider<StartupDataSource> startupDataStoreProvider) {
    return new MetricsModule_ProvidesTrackStartStartupTimeFactory(module, startupDataStoreProvider);
  }

  public static TrackStartStartupTime providesTrackStartStartupTime(MetricsModule instance,
      StartupDataSource startupDataStore) {
    // Fails with a NullPointerException when the module returns null, so callers of get() can rely
    // on a non-null tracker.
    return Preconditions.checkNotNullFromProvides(instance.providesTrackStartStartupTime(startupDataStore));
  }
}
