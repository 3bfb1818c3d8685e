/*
 * Supplies an EnableTicketsAddToWallet by calling
 * FeatureFlagListingModule.provideEnableTicketsAddToWallet with a Logger and a FeatureFlagsStore.
 * EnableTicketsAddToWallet is used without an import, so it is declared in this same package. The
 * factory stores the module and both providers; get() resolves the logger first, then the flag
 * store, and hands them to the static helper, which rejects a null result.
 */
package com.callevik.platform.wallet.domain.di;

import com.callevik.android.configuration.featureflag.FeatureFlagsStore;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeatureFlagListingModule_ProvideEnableTicketsAddToWalletFactory implements Provider<EnableTicketsAddToWallet> {
  private final FeatureFlagListingModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<FeatureFlagsStore> featureFlagsStoreProvider;

  public FeatureFlagListingModule_ProvideEnableTicketsAddToWalletFactory(
      FeatureFlagListingModule module, Provider<Logger> loggerProvider,
      Provider<FeatureFlagsStore> featureFlagsStoreProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.featureFlagsStoreProvider = featureFlagsStoreProvider;
  }

  @Override
  public EnableTicketsAddToWallet get() {
    // Both dependencies are fetched on each call; nothing is cached between calls.
    return provideEnableTicketsAddToWallet(module, loggerProvider.get(), featureFlagsStoreProvider.get());
  }

  public static FeatureFlagListingModule_ProvideEnableTicketsAddToWalletFactory create(
      FeatureFlagListingModule module, Provider<Logger> loggerProvider,
      Provider<FeatureFlagsStore> featureFlagsStoreProvider) {
    return new FeatureFlagListingModule_ProvideEnableTicketsAddToWalletFactory(module, loggerProvider, featureFlagsStoreProvider);
  }

  public static EnableTicketsAddToWallet provideEnableTicketsAddToWallet(
      FeatureFlagListingModule instance, Logger logger, FeatureFlagsStore featureFlagsStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnableTicketsAddToWallet(logger, featureFlagsStore));
  }
}
