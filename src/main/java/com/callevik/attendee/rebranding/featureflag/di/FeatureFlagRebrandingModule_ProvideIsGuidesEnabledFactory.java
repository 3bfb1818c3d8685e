/*
 * Builds an IsGuidesEnabled from a Logger and a FeatureFlagsStore through
 * FeatureFlagRebrandingModule.provideIsGuidesEnabled. The constructor stores the module and the
 * two Providers. get() resolves both Providers at call time and hands them to the static method.
 * The static method can also be called directly by code that already holds both objects.
 */
package com.callevik.attendee.rebranding.featureflag.di;

import com.callevik.android.configuration.featureflag.FeatureFlagsStore;
import com.callevik.attendee.rebranding.featureflag.domain.IsGuidesEnabled;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeatureFlagRebrandingModule_ProvideIsGuidesEnabledFactory implements Provider<IsGuidesEnabled> {
  private final FeatureFlagRebrandingModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<FeatureFlagsStore> featureFlagsStoreProvider;

  public FeatureFlagRebrandingModule_ProvideIsGuidesEnabledFactory(
      FeatureFlagRebrandingModule module, Provider<Logger> loggerProvider,
      Provider<FeatureFlagsStore> featureFlagsStoreProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.featureFlagsStoreProvider = featureFlagsStoreProvider;
  }

  @Override
  public IsGuidesEnabled get() {
    // The logger is resolved before the flag store because arguments are evaluated left to right,
    // and a fresh resolution happens on every call.
    return provideIsGuidesEnabled(module, loggerProvider.get(), featureFlagsStoreProvider.get());
  }

  public static IsGuidesEnabled provideIsGuidesEnabled(FeatureFlagRebrandingModule instance,
      Logger logger, FeatureFlagsStore featureFlagsStore) {
    // A null IsGuidesEnabled from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideIsGuidesEnabled(logger, featureFlagsStore));
  }
}
