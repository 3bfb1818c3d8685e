/*
 * Builds the MetricsDataStore from a Preferences DataStore and a Develytics, both drawn from
 * providers and passed with the module to provideMetricsDataStore. The static method can be called
 * directly with explicit arguments and applies the same null check as get().
 */
package com.callevik.platform.metrics.data.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.callevik.android.analytics.Develytics;
import com.callevik.platform.metrics.domain.MetricsDataStore;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MetricsDataStoreModule_ProvideMetricsDataStoreFactory implements Provider {
  private final MetricsDataStoreModule module;

  // The DataStore<Preferences> given here is whichever binding the graph supplies for this
  // provider; the factory adds nothing to it.
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<Develytics> developyticsProvider;

  public MetricsDataStoreModule_ProvideMetricsDataStoreFactory(MetricsDataStoreModule module,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<Develytics> developyticsProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.developyticsProvider = developyticsProvider;
  }

  @Override
  public MetricsDataStore get() {
    return provideMetricsDataStore(module, dataStoreProvider.get(), developyticsProvider.get());
  }

  public static MetricsDataStore provideMetricsDataStore(MetricsDataStoreModule instance,
      DataStore<Preferences> dataStore, Develytics develytics) {
    // A null result is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMetricsDataStore(dataStore, develytics));
  }
}
