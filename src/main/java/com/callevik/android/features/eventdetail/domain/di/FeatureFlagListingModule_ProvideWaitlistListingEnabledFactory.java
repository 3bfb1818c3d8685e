/*
 * Provides IsWaitlistListingEnabled by passing a Logger and a FeatureFlagsStore to
 * FeatureFlagListingModule. Both are resolved from their providers each time get runs. The static
 * method can be called with ready instances and throws when the module returns null.
 */
package com.callevik.android.features.eventdetail.domain.di;

import com.callevik.android.configuration.featureflag.FeatureFlagsStore;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeatureFlagListingModule_ProvideWaitlistListingEnabledFactory implements Provider<IsWaitlistListingEnabled> {
  private final FeatureFlagListingModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<FeatureFlagsStore> featureFlagsStoreProvider;

  public FeatureFlagListingModule_ProvideWaitlistListingEnabledFactory(FeatureFlagListingModule module,
      Provider<Logger> loggerProvider,
      Provider<FeatureFlagsStore> featureFlagsStoreProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.featureFlagsStoreProvider = featureFlagsStoreProvider;
  }

  @Override
  public IsWaitlistListingEnabled get() {
    return provideWaitlistListingEnabled(module,
        loggerProvider.get(),
        featureFlagsStoreProvider.get());
  }

  public static IsWaitlistListingEnabled provideWaitlistListingEnabled(
      FeatureFlagListingModule instance, Logger logger, FeatureFlagsStore featureFlagsStore) {
    // This has the same shape as the paid online conversion factory and differs only in the module
    // method it calls. A null result throws here too.
    return Preconditions.checkNotNullFromProvides(instance.provideWaitlistListingEnabled(logger, featureFlagsStore));
  }
}
