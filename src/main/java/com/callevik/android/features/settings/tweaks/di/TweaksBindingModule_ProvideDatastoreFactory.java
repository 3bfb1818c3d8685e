/*
 * Provider of the DataStore<Preferences> built by TweaksBindingModule.provideDatastore(), where
 * get() and the static provideDatastore share one path and one null check.
 */
package com.callevik.android.features.settings.tweaks.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TweaksBindingModule_ProvideDatastoreFactory implements Provider<DataStore<Preferences>> {
  private final TweaksBindingModule module;

  public TweaksBindingModule_ProvideDatastoreFactory(TweaksBindingModule module) {
    this.module = module;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideDatastore(module);
  }

  public static DataStore<Preferences> provideDatastore(TweaksBindingModule instance) {
    // The module method runs again on each call, and nothing is cached here, so whether one
    // DataStore is shared depends on the module.
    return Preconditions.checkNotNullFromProvides(instance.provideDatastore());
  }
}
