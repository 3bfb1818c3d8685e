/*
 * Builds a TrackStopStartupTime from the StartupDataSource its provider yields, by way of
 * MetricsModule.providesTrackStopStartupTime. Construction only stores references; get() resolves
 * the data source and invokes the module on every call.
 */
package com.callevik.platform.metrics.domain.di;

import com.callevik.platform.metrics.domain.usecase.StartupDataSource;
import com.callevik.platform.metrics.domain.usecase.startup.TrackStopStartupTime;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MetricsModule_ProvidesTrackStopStartupTimeFactory implements Provider<TrackStopStartupTime> {
  private final MetricsModule module;

  private final Provider<StartupDataSource> startupDataStoreProvider;

  public MetricsModule_ProvidesTrackStopStartupTimeFactory(MetricsModule module,
      Provider<StartupDataSource> startupDataStoreProvider) {
    this.module = module;
    this.startupDataStoreProvider = startupDataStoreProvider;
  }

  @Override
  public TrackStopStartupTime get() {
    // The provider is read inside get(), not in the constructor, so the data source is only
    // obtained when a tracker is actually requested.
    return providesTrackStopStartupTime(module, startupDataStoreProvider.get());
  }

  public static MetricsModule_ProvidesTrackStopStartupTimeFactory create(MetricsModule module,
      Provider<StartupDataSource> startupDataStoreProvider) {
    return new MetricsModule_ProvidesTrackStopStartupTimeFactory(module, startupDataStoreProvider);
  }

  public static TrackStopStartupTime providesTrackStopStartupTime(MetricsModule instance,
      StartupDataSource startupDataStore) {
    return Preconditions.checkNotNullFromProvides(instance.providesTrackStopStartupTime(startupDataStore));
  }
}
