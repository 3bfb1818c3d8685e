/*
 * Provides an IsListingHierarchyFlagEnabled by resolving a Logger and a FeatureFlagsStore from
 * their providers and passing both to
 * FeatureFlagListingModule.provideIsListingHierarchyFlagEnabled. get() does this on every call,
 * and the static methods let callers create the factory or call the module method directly.
 */
package com.callevik.android.features.eventdetail.di;

import com.callevik.android.configuration.featureflag.FeatureFlagsStore;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureFlagListingModule_ProvideIsListingHierarchyFlagEnabledFactory implements Factory<IsListingHierarchyFlagEnabled> {
  private final FeatureFlagListingModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<FeatureFlagsStore> storeProvider;

  public FeatureFlagListingModule_ProvideIsListingHierarchyFlagEnabledFactory(
      FeatureFlagListingModule module, Provider<Logger> loggerProvider,
      Provider<FeatureFlagsStore> storeProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public IsListingHierarchyFlagEnabled get() {
    // The Logger is resolved before the store, matching the module method's parameter order. Both
    // providers are queried again on every call.
    return provideIsListingHierarchyFlagEnabled(module, loggerProvider.get(), storeProvider.get());
  }

  public static FeatureFlagListingModule_ProvideIsListingHierarchyFlagEnabledFactory create(
      FeatureFlagListingModule module, Provider<Logger> loggerProvider,
      Provider<FeatureFlagsStore> storeProvider) {
    return new FeatureFlagListingModule_ProvideIsListingHierarchyFlagEnabledFactory(module, loggerProvider, storeProvider);
  }

  public static IsListingHierarchyFlagEnabled provideIsListingHierarchyFlagEnabled(
      FeatureFlagListingModule instance, Logger logger, FeatureFlagsStore featureFlagsStore) {
    // A null result from the module throws a NullPointerException here, so a missing flag object
    // never reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideIsListingHierarchyFlagEnabled(logger, featureFlagsStore));
  }
}
