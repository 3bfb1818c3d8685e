/*
 * Builds the FeatureFlagDataSource from a preferences DataStore, a Logger and a set of FeatureFlag
 * values, passing them in that order to SplitIOModule's provideFeatureFlagDataStore. Each get()
 * asks all three providers again and keeps no result.
 */
package com.callevik.android.integrations.splitio.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.callevik.android.configuration.featureflag.datasource.FeatureFlagDataSource;
import com.callevik.android.configuration.featureflag.model.FeatureFlag;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class SplitIOModule_ProvideFeatureFlagDataStoreFactory implements Provider<FeatureFlagDataSource> {
  private final SplitIOModule module;

  private final Provider<DataStore<Preferences>> preferencesDataStoreProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The Set is passed on exactly as received, empty or not; this class does not filter it or wrap
   * it.
   */
  private final Provider<Set<FeatureFlag>> featureFlagsProvider;

  public SplitIOModule_ProvideFeatureFlagDataStoreFactory(SplitIOModule module,
      Provider<DataStore<Preferences>> preferencesDataStoreProvider,
      Provider<Logger> loggerProvider, Provider<Set<FeatureFlag>> featureFlagsProvider) {
    this.module = module;
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
    this.loggerProvider = loggerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public FeatureFlagDataSource get() {
    return provideFeatureFlagDataStore(module, preferencesDataStoreProvider.get(), loggerProvider.get(), featureFlagsProvider.get());
  }

  public static FeatureFlagDataSource provideFeatureFlagDataStore(SplitIOModule instance,
      DataStore<Preferences> preferencesDataStore, Logger logger, Set<FeatureFlag> featureFlags) {
    // Only the returned data source is null-checked, with a NullPointerException on null; the
    // inputs are forwarded without checks.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagDataStore(preferencesDataStore, logger, featureFlags));
  }
}
