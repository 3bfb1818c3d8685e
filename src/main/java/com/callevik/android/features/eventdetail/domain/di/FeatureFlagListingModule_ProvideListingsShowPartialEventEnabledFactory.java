/*
 * Supplies a ListingsShowPartialEventEnabled to the Dagger graph by having
 * FeatureFlagListingModule build it from a Logger and a FeatureFlagsStore. Each get() call
 * resolves both providers and hands the values, with the module instance, to the static method.
 * That method rejects a null result.
 */
package com.callevik.android.features.eventdetail.domain.di;

import com.callevik.android.configuration.featureflag.FeatureFlagsStore;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeatureFlagListingModule_ProvideListingsShowPartialEventEnabledFactory implements Provider {
  private final FeatureFlagListingModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<FeatureFlagsStore> featureFlagsStoreProvider;

  public FeatureFlagListingModule_ProvideListingsShowPartialEventEnabledFactory(
      FeatureFlagListingModule module, Provider<Logger> loggerProvider,
      Provider<FeatureFlagsStore> featureFlagsStoreProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.featureFlagsStoreProvider = featureFlagsStoreProvider;
  }

  @Override
  public ListingsShowPartialEventEnabled get() {
    // Both providers are resolved on every call, so whether the Logger and store are shared is
    // decided by those providers, not here.
    return provideListingsShowPartialEventEnabled(module, loggerProvider.get(), featureFlagsStoreProvider.get());
  }

  public static ListingsShowPartialEventEnabled provideListingsShowPartialEventEnabled(
      FeatureFlagListingModule instance, Logger logger, FeatureFlagsStore featureFlagsStore) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so an
    // injection site never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideListingsShowPartialEventEnabled(logger, featureFlagsStore));
  }
}
