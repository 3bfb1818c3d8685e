/*
 * Supplies a RebrandingListingEnabled value by calling the module's provideRebrandingListing with
 * a Logger and a FeatureFlagsStore taken from their providers, and rejects a null result before it
 * reaches any injection site.
 */
package com.callevik.android.features.eventdetail.domain.di;

import com.callevik.android.configuration.featureflag.FeatureFlagsStore;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureFlagListingModule_ProvideRebrandingListingFactory implements Factory<RebrandingListingEnabled> {
  private final FeatureFlagListingModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<FeatureFlagsStore> storeProvider;

  public FeatureFlagListingModule_ProvideRebrandingListingFactory(FeatureFlagListingModule module,
      Provider<Logger> loggerProvider, Provider<FeatureFlagsStore> storeProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public RebrandingListingEnabled get() {
    // Both providers are asked again on every get(), so this factory caches nothing; any reuse
    // depends only on what the providers themselves return.
    return provideRebrandingListing(module, loggerProvider.get(), storeProvider.get());
  }

  public static FeatureFlagListingModule_ProvideRebrandingListingFactory create(
      FeatureFlagListingModule module, Provider<Logger> loggerProvider,
      Provider<FeatureFlagsStore> storeProvider) {
    return new FeatureFlagListingModule_ProvideRebrandingListingFactory(module, loggerProvider, storeProvider);
  }

  public static RebrandingListingEnabled provideRebrandingListing(FeatureFlagListingModule module,
      Logger logger, FeatureFlagsStore store) {
    // If the module method returns null, this throws a NullPointerException here. The static form
    // takes already-resolved arguments and skips the provider lookup.
    return Preconditions.checkNotNullFromProvides(module.provideRebrandingListing(logger, store));
  }
}
