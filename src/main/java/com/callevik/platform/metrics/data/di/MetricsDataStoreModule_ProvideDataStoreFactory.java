/*
 * Provides a Preferences DataStore via the module's provideDataStore, given an Android Context
 * from its provider; it has the same shape as the app-starts store factory but calls a different
 * module method.
 */
package com.callevik.platform.metrics.data.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MetricsDataStoreModule_ProvideDataStoreFactory implements Provider {
  private final MetricsDataStoreModule module;

  private final Provider<Context> contextProvider;

  public MetricsDataStoreModule_ProvideDataStoreFactory(MetricsDataStoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Context is fetched on every call and passed straight through.
    return provideDataStore(module, contextProvider.get());
  }

  public static DataStore<Preferences> provideDataStore(MetricsDataStoreModule instance,
      Context context) {
    // NullPointerException if provideDataStore returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDataStore(context));
  }
}
