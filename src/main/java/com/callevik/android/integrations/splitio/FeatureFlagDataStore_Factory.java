/*
 * Creates FeatureFlagDataStore objects that combine a Preferences DataStore, an Android Context
 * and a Logger. The factory holds one provider per dependency. get() pulls a value from each in
 * that order and hands them to newInstance, which calls the constructor. Each call therefore
 * creates a new FeatureFlagDataStore, and whether the DataStore inside is shared depends on what
 * its provider returns.
 */
package com.callevik.android.integrations.splitio;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagDataStore_Factory implements Factory<FeatureFlagDataStore> {
  /**
   * DataStore<Preferences> is the AndroidX key-value store type; this factory only passes it
   * through and never reads or writes it.
   */
  private final Provider<DataStore<Preferences>> preferencesDataStoreProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  public FeatureFlagDataStore_Factory(Provider<DataStore<Preferences>> preferencesDataStoreProvider,
      Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FeatureFlagDataStore get() {
    return newInstance(preferencesDataStoreProvider.get(), contextProvider.get(), loggerProvider.get());
  }

  public static FeatureFlagDataStore_Factory create(
      Provider<DataStore<Preferences>> preferencesDataStoreProvider, Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    return new FeatureFlagDataStore_Factory(preferencesDataStoreProvider, contextProvider, loggerProvider);
  }

  public static FeatureFlagDataStore newInstance(DataStore<Preferences> preferencesDataStore,
      Context context, Logger logger) {
    return new FeatureFlagDataStore(preferencesDataStore, context, logger);
  }
}
