/*
 * Supplies a DataStore of Preferences created by SplitIOModule's providePreferencesDataStore from
 * a Context. DataStore<Preferences> is the same type the feature-flag data source factory in this
 * package takes as input.
 */
package com.callevik.android.integrations.splitio.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SplitIOModule_ProvidePreferencesDataStoreFactory implements Provider<DataStore<Preferences>> {
  private final SplitIOModule module;

  private final Provider<Context> contextProvider;

  public SplitIOModule_ProvidePreferencesDataStoreFactory(SplitIOModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return providePreferencesDataStore(module, contextProvider.get());
  }

  public static DataStore<Preferences> providePreferencesDataStore(SplitIOModule instance,
      Context context) {
    // A null store from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesDataStore(context));
  }
}
