/*
 * Supplies the AppStartsDataSource that the module builds over a Preferences DataStore drawn from
 * its provider.
 */
package com.callevik.platform.metrics.data.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.callevik.platform.metrics.domain.AppStartsDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MetricsDataStoreModule_ProvideAppStartsDataSourceFactory implements Provider {
  private final MetricsDataStoreModule module;

  // The store is passed to the module unchanged; this factory neither reads nor writes it.
  private final Provider<DataStore<Preferences>> datastoreProvider;

  public MetricsDataStoreModule_ProvideAppStartsDataSourceFactory(MetricsDataStoreModule module,
      Provider<DataStore<Preferences>> datastoreProvider) {
    this.module = module;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public AppStartsDataSource get() {
    // No caching here: a new module call, and so possibly a new data source, happens on each
    // get().
    return provideAppStartsDataSource(module, datastoreProvider.get());
  }

  public static AppStartsDataSource provideAppStartsDataSource(MetricsDataStoreModule instance,
      DataStore<Preferences> datastore) {
    // Null from provideAppStartsDataSource raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppStartsDataSource(datastore));
  }
}
