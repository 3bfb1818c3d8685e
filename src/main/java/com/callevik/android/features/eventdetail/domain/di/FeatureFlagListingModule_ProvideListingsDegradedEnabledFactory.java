/*
 * Supplies a ListingsDegradedEnabled value on demand. Each call to get pulls a fresh Logger and
 * FeatureFlagsStore from their providers and passes them, with the held module, to the static
 * method, which asks the module for the value and runs it through a not-null check.
 */
package com.callevik.android.features.eventdetail.domain.di;

import com.callevik.android.configuration.featureflag.FeatureFlagsStore;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeatureFlagListingModule_ProvideListingsDegradedEnabledFactory implements Provider<ListingsDegradedEnabled> {
  private final FeatureFlagListingModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<FeatureFlagsStore> featureFlagsStoreProvider;

  public FeatureFlagListingModule_ProvideListingsDegradedEnabledFactory(FeatureFlagListingModule module,
      Provider<Logger> loggerProvider, Provider<FeatureFlagsStore> featureFlagsStoreProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.featureFlagsStoreProvider = featureFlagsStoreProvider;
  }

  @Override
  public ListingsDegradedEnabled get() {
    return provideListingsDegradedEnabled(module, loggerProvider.get(), featureFlagsStoreProvider.get());
  }

  public static ListingsDegradedEnabled provideListingsDegradedEnabled(
      FeatureFlagListingModule module, Logger logger, FeatureFlagsStore store) {
    // checkNotNullFromProvides throws if the module method returns null, so get never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideListingsDegradedEnabled(logger, store));
  }
}
