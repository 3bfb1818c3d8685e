/*
 * Builds an IsAgeSignalsEnabled value from a Logger and a FeatureFlagsStore. Each get() pulls one
 * instance from each injected provider, creates a new FeatureFlagModule and hands both to its
 * provideIsAgeSignalsEnabled, so nothing is cached between calls here.
 */
package com.callevik.platform.agesignals.domain.di;

import com.callevik.android.configuration.featureflag.FeatureFlagsStore;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeatureFlagModule_ProvideIsAgeSignalsEnabledFactory implements Provider<IsAgeSignalsEnabled> {
  private final Provider<Logger> loggerProvider;

  private final Provider<FeatureFlagsStore> featureFlagsStoreProvider;

  public FeatureFlagModule_ProvideIsAgeSignalsEnabledFactory(Provider<Logger> loggerProvider,
      Provider<FeatureFlagsStore> featureFlagsStoreProvider) {
    this.loggerProvider = loggerProvider;
    this.featureFlagsStoreProvider = featureFlagsStoreProvider;
  }

  @Override
  public IsAgeSignalsEnabled get() {
    return provideIsAgeSignalsEnabled(newInstance(), loggerProvider.get(), featureFlagsStoreProvider.get());
  }

  public static IsAgeSignalsEnabled provideIsAgeSignalsEnabled(FeatureFlagModule instance, Logger logger,
      FeatureFlagsStore featureFlagsStore) {
    // A null return from the module becomes an exception here instead of being passed on to
    // whoever injected IsAgeSignalsEnabled.
    return Preconditions.checkNotNullFromProvides(instance.provideIsAgeSignalsEnabled(logger, featureFlagsStore));
  }

  private static FeatureFlagModule newInstance() {
    return new FeatureFlagModule();
  }
}
