/*
 * Builds an EventDataFromBFFEnabled for Dagger: get() pulls a Logger and then a FeatureFlagsStore
 * from their providers and passes both to FeatureFlagListingModule.provideEventDataFromBFFEnabled.
 * The static create and provideEventDataFromBFFEnabled methods let callers build the factory, or
 * call the module directly, without going through get().
 */
package com.callevik.android.features.eventdetail.domain.di;

import com.callevik.android.configuration.featureflag.FeatureFlagsStore;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureFlagListingModule_ProvideEventDataFromBFFEnabledFactory implements Factory<EventDataFromBFFEnabled> {
  private final FeatureFlagListingModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<FeatureFlagsStore> storeProvider;

  public FeatureFlagListingModule_ProvideEventDataFromBFFEnabledFactory(
      FeatureFlagListingModule module, Provider<Logger> loggerProvider,
      Provider<FeatureFlagsStore> storeProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public EventDataFromBFFEnabled get() {
    // Both providers are resolved on each call, and nothing is kept between calls.
    return provideEventDataFromBFFEnabled(module, loggerProvider.get(), storeProvider.get());
  }

  public static FeatureFlagListingModule_ProvideEventDataFromBFFEnabledFactory create(
      FeatureFlagListingModule module, Provider<Logger> loggerProvider,
      Provider<FeatureFlagsStore> storeProvider) {
    return new FeatureFlagListingModule_ProvideEventDataFromBFFEnabledFactory(module, loggerProvider, storeProvider);
  }

  public static EventDataFromBFFEnabled provideEventDataFromBFFEnabled(
      FeatureFlagListingModule instance, Logger logger, FeatureFlagsStore store) {
    // A null from the module method becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideEventDataFromBFFEnabled(logger, store));
  }
}
