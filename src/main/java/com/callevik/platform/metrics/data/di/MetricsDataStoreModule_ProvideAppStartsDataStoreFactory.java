/*
 * Provides a Preferences DataStore that the module's provideAppStartsDataStore creates from an
 * Android Context taken from its provider.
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
public final class MetricsDataStoreModule_ProvideAppStartsDataStoreFactory implements Provider {
  private final MetricsDataStoreModule module;

  private final Provider<Context> contextProvider;

  public MetricsDataStoreModule_ProvideAppStartsDataStoreFactory(MetricsDataStoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Each get() reaches the module again; whether repeated calls share one store rests on the
    // module or on scoping around this factory.
    return provideAppStartsDataStore(module, contextProvider.get());
  }

  public static DataStore<Preferences> provideAppStartsDataStore(MetricsDataStoreModule instance,
      Context context) {
    // A null store triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppStartsDataStore(context));
  }
}
