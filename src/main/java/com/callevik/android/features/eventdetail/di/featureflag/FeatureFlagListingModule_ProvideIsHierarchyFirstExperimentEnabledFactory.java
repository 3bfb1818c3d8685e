/*
 * Builds the IsHierarchyFirstExperimentEnabled value by handing a Logger and a FeatureFlagsStore
 * to the module's provideIsHierarchyFirstExperimentEnabled. The constructor only stores the module
 * and two providers; get() resolves both providers on each call and passes them to the static
 * helper, which refuses a null result.
 */
package com.callevik.android.features.eventdetail.di.featureflag;

import com.callevik.android.configuration.featureflag.FeatureFlagsStore;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureFlagListingModule_ProvideIsHierarchyFirstExperimentEnabledFactory implements Factory<IsHierarchyFirstExperimentEnabled> {
  private final FeatureFlagListingModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<FeatureFlagsStore> storeProvider;

  public FeatureFlagListingModule_ProvideIsHierarchyFirstExperimentEnabledFactory(
      FeatureFlagListingModule module, Provider<Logger> loggerProvider,
      Provider<FeatureFlagsStore> storeProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public IsHierarchyFirstExperimentEnabled get() {
    // The logger is resolved before the store, and only when get() runs, so building this factory
    // does not require either dependency to exist yet.
    return provideIsHierarchyFirstExperimentEnabled(module, loggerProvider.get(), storeProvider.get());
  }

  public static FeatureFlagListingModule_ProvideIsHierarchyFirstExperimentEnabledFactory create(
      FeatureFlagListingModule module, Provider<Logger> loggerProvider,
      Provider<FeatureFlagsStore> storeProvider) {
    // Forwards all three arguments unchanged to the constructor.
    return new FeatureFlagListingModule_ProvideIsHierarchyFirstExperimentEnabledFactory(module, loggerProvider, storeProvider);
  }

  public static IsHierarchyFirstExperimentEnabled provideIsHierarchyFirstExperimentEnabled(
      FeatureFlagListingModule instance, Logger logger, FeatureFlagsStore store) {
    // A null from the module becomes a NullPointerException here instead of failing later in a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideIsHierarchyFirstExperimentEnabled(logger, store));
  }
}
