/*
 * Produces IsHierarchySecondExperimentEnabled by calling the module's
 * provideIsHierarchySecondExperimentEnabled with a Logger and a FeatureFlagsStore. Construction
 * just keeps the module and the two providers; each get() resolves them at that moment and routes
 * the call through the static helper, which turns a null result into an exception.
 */
package com.callevik.android.features.eventdetail.di.featureflag;

import com.callevik.android.configuration.featureflag.FeatureFlagsStore;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureFlagListingModule_ProvideIsHierarchySecondExperimentEnabledFactory implements Factory<IsHierarchySecondExperimentEnabled> {
  private final FeatureFlagListingModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<FeatureFlagsStore> storeProvider;

  public FeatureFlagListingModule_ProvideIsHierarchySecondExperimentEnabledFactory(
      FeatureFlagListingModule module, Provider<Logger> loggerProvider,
      Provider<FeatureFlagsStore> storeProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public IsHierarchySecondExperimentEnabled get() {
    // Dependencies are fetched per call, logger first and store second, so what each call receives
    // depends on how those bindings are scoped.
    return provideIsHierarchySecondExperimentEnabled(module, loggerProvider.get(), storeProvider.get());
  }

  public static FeatureFlagListingModule_ProvideIsHierarchySecondExperimentEnabledFactory create(
      FeatureFlagListingModule module, Provider<Logger> loggerProvider,
      Provider<FeatureFlagsStore> storeProvider) {
    // Only forwards its arguments to the constructor.
    return new FeatureFlagListingModule_ProvideIsHierarchySecondExperimentEnabledFactory(module, loggerProvider, storeProvider);
  }

  public static IsHierarchySecondExperimentEnabled provideIsHierarchySecondExperimentEnabled(
      FeatureFlagListingModule instance, Logger logger, FeatureFlagsStore store) {
    // Fails with a NullPointerException if the module returns null for this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideIsHierarchySecondExperimentEnabled(logger, store));
  }
}
