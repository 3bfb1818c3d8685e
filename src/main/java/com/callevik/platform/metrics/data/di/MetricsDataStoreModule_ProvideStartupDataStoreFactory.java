/*
 * Provides the StartupDataSource made by the module's provideStartupDataStore from a Develytics
 * taken from its provider, with no other input.
 */
package com.callevik.platform.metrics.data.di;

import com.callevik.android.analytics.Develytics;
import com.callevik.platform.metrics.domain.usecase.StartupDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MetricsDataStoreModule_ProvideStartupDataStoreFactory implements Provider {
  private final MetricsDataStoreModule module;

  // Only dependency; the module receives nothing else to build the data source.
  private final Provider<Develytics> developyticsProvider;

  public MetricsDataStoreModule_ProvideStartupDataStoreFactory(MetricsDataStoreModule module,
      Provider<Develytics> developyticsProvider) {
    this.module = module;
    this.developyticsProvider = developyticsProvider;
  }

  @Override
  public StartupDataSource get() {
    // Each get() calls the provider and the module method again.
    return provideStartupDataStore(module, developyticsProvider.get());
  }

  public static StartupDataSource provideStartupDataStore(MetricsDataStoreModule instance,
      Develytics develytics) {
    // A null data source from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStartupDataStore(develytics));
  }
}
