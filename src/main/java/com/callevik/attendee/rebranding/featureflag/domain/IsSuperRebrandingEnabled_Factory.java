/*
 * Supplies IsSuperRebrandingEnabled to Dagger by resolving a Logger and a FeatureFlagsStore from
 * their providers and passing both to the constructor through newInstance. The static create()
 * only stores the providers, so resolution waits until get(). newInstance lets a caller that
 * already holds both dependencies build the object directly.
 */
package com.callevik.attendee.rebranding.featureflag.domain;

import com.callevik.android.configuration.featureflag.FeatureFlagsStore;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsSuperRebrandingEnabled_Factory implements Factory<IsSuperRebrandingEnabled> {
  private final Provider<Logger> loggerProvider;

  private final Provider<FeatureFlagsStore> storeProvider;

  public IsSuperRebrandingEnabled_Factory(Provider<Logger> loggerProvider,
      Provider<FeatureFlagsStore> storeProvider) {
    this.loggerProvider = loggerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public IsSuperRebrandingEnabled get() {
    // The logger is resolved before the store. Nothing is cached here, so every call builds a new
    // IsSuperRebrandingEnabled.
    return newInstance(loggerProvider.get(), storeProvider.get());
  }

  public static IsSuperRebrandingEnabled_Factory create(Provider<Logger> loggerProvider,
      Provider<FeatureFlagsStore> storeProvider) {
    return new IsSuperRebrandingEnabled_Factory(loggerProvider, storeProvider);
  }

  public static IsSuperRebrandingEnabled newInstance(Logger logger, FeatureFlagsStore store) {
    return new IsSuperRebrandingEnabled(logger, store);
  }
}
