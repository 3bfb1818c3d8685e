/*
 * Supplies a TrackRepeatedDeeplinks by passing a MetricsDataStore, fetched from its provider, to
 * MetricsModule.providesMetricsCompareAndSaveDeeplinks. The factory keeps no instance of its own:
 * every get() asks the store provider again and calls the module method again, so any reuse of one
 * tracker has to come from whatever wraps this factory.
 */
package com.callevik.platform.metrics.domain.di;

import com.callevik.platform.metrics.domain.MetricsDataStore;
import com.callevik.platform.metrics.domain.usecase.TrackRepeatedDeeplinks;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MetricsModule_ProvidesMetricsCompareAndSaveDeeplinksFactory implements Provider<TrackRepeatedDeeplinks> {
  private final MetricsModule module;

  private final Provider<MetricsDataStore> metricsDataStoreProvider;

  public MetricsModule_ProvidesMetricsCompareAndSaveDeeplinksFactory(MetricsModule module,
      Provider<MetricsDataStore> metricsDataStoreProvider) {
    this.module = module;
    this.metricsDataStoreProvider = metricsDataStoreProvider;
  }

  @Override
  public TrackRepeatedDeeplinks get() {
    return providesMetricsCompareAndSaveDeeplinks(module, metricsDataStoreProvider.get());
  }

  public static MetricsModule_ProvidesMetricsCompareAndSaveDeeplinksFactory create(
      MetricsModule module, Provider<MetricsDataStore> metricsDataStoreProvider) {
    return new MetricsModule_ProvidesMetricsCompareAndSaveDeeplinksFactory(module, metricsDataStoreProvider);
  }

  public static TrackRepeatedDeeplinks providesMetricsCompareAndSaveDeeplinks(MetricsModule instance,
      MetricsDataStore metricsDataStore) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // binding.
    return Preconditions.checkNotNullFromProvides(instance.providesMetricsCompareAndSaveDeeplinks(metricsDataStore));
  }
}
