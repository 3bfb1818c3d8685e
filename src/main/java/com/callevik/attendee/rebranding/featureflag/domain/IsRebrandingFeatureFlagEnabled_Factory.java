/*
 * Supplies IsRebrandingFeatureFlagEnabled for dependency injection, combining a Logger, a
 * FeatureFlagsStore and a GetUserEligibleForRebranding, the same type
 * GetUserEligibleForRebranding_Factory builds. create merely wraps the three providers. Each get()
 * resolves all of them and constructs a fresh instance through newInstance, so nothing is cached
 * at this level.
 */
package com.callevik.attendee.rebranding.featureflag.domain;

import com.callevik.android.configuration.featureflag.FeatureFlagsStore;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsRebrandingFeatureFlagEnabled_Factory implements Factory<IsRebrandingFeatureFlagEnabled> {
  private final Provider<Logger> loggerProvider;

  private final Provider<FeatureFlagsStore> storeProvider;

  private final Provider<GetUserEligibleForRebranding> getUserEligibleForRebrandingProvider;

  public IsRebrandingFeatureFlagEnabled_Factory(Provider<Logger> loggerProvider,
      Provider<FeatureFlagsStore> storeProvider,
      Provider<GetUserEligibleForRebranding> getUserEligibleForRebranding) {
    this.loggerProvider = loggerProvider;
    this.storeProvider = storeProvider;
    this.getUserEligibleForRebrandingProvider = getUserEligibleForRebranding;
  }

  @Override
  public IsRebrandingFeatureFlagEnabled get() {
    // Providers are resolved left to right (logger, store, eligibility); if one throws, the later
    // ones are never asked and no instance is built.
    return newInstance(loggerProvider.get(), storeProvider.get(), getUserEligibleForRebrandingProvider.get());
  }

  public static IsRebrandingFeatureFlagEnabled_Factory create(Provider<Logger> loggerProvider,
      Provider<FeatureFlagsStore> storeProvider,
      Provider<GetUserEligibleForRebranding> getUserEligibleForRebranding) {
    return new IsRebrandingFeatureFlagEnabled_Factory(loggerProvider, storeProvider, getUserEligibleForRebranding);
  }

  public static IsRebrandingFeatureFlagEnabled newInstance(Logger logger, FeatureFlagsStore store,
      GetUserEligibleForRebranding getUserEligibleForRebranding) {
    return new IsRebrandingFeatureFlagEnabled(logger, store, getUserEligibleForRebranding);
  }
}
