/*
 * Supplies a Preferences DataStore from UserSessionDataStoreModule, taking the Context from
 * contextProvider. Each get() builds a new module and asks it again, so whether one DataStore is
 * reused across calls depends on the module, not on this factory. A null result is rejected by
 * checkNotNullFromProvides.
 */
package com.callevik.features.ads.data.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserSessionDataStoreModule_ProvideUserSessionDataStoreFactory implements Provider<DataStore<Preferences>> {
  /**
   * Read once per get() call rather than at construction, so a Context only has to exist when a
   * DataStore is requested.
   */
  private final Provider<Context> contextProvider;

  public UserSessionDataStoreModule_ProvideUserSessionDataStoreFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideUserSessionDataStore(newInstance(), contextProvider.get());
  }

  public static DataStore<Preferences> provideUserSessionDataStore(
      UserSessionDataStoreModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserSessionDataStore(context));
  }

  private static UserSessionDataStoreModule newInstance() {
    return new UserSessionDataStoreModule();
  }
}
