/*
 * Wraps a FeatureFlagDataStore in a new OverrideFeatureFlagStatusDataStore on each get() call,
 * resolving the store through its provider first; create and newInstance give static access to the
 * factory and to the constructor.
 */
package com.callevik.android.integrations.splitio;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverrideFeatureFlagStatusDataStore_Factory implements Factory<OverrideFeatureFlagStatusDataStore> {
  private final Provider<FeatureFlagDataStore> featureFlagDataStoreProvider;

  public OverrideFeatureFlagStatusDataStore_Factory(
      Provider<FeatureFlagDataStore> featureFlagDataStoreProvider) {
    this.featureFlagDataStoreProvider = featureFlagDataStoreProvider;
  }

  @Override
  public OverrideFeatureFlagStatusDataStore get() {
    // The store is fetched from the provider each time, so this object shares state with other
    // FeatureFlagDataStore users only if that binding returns the same object.
    return newInstance(featureFlagDataStoreProvider.get());
  }

  public static OverrideFeatureFlagStatusDataStore_Factory create(
      Provider<FeatureFlagDataStore> featureFlagDataStoreProvider) {
    return new OverrideFeatureFlagStatusDataStore_Factory(featureFlagDataStoreProvider);
  }

  public static OverrideFeatureFlagStatusDataStore newInstance(
      FeatureFlagDataStore featureFlagDataStore) {
    return new OverrideFeatureFlagStatusDataStore(featureFlagDataStore);
  }
}
