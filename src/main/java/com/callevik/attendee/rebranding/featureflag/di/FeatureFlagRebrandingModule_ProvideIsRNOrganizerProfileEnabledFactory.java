/*
 * Builds an IsRNOrganizerProfileEnabled by passing a Logger and a FeatureFlagsStore to
 * FeatureFlagRebrandingModule's provide method. The factory holds the module and two upstream
 * providers, resolves them on each get call, and throws if the module returns null.
 */
package com.callevik.attendee.rebranding.featureflag.di;

import com.callevik.android.configuration.featureflag.FeatureFlagsStore;
import com.callevik.attendee.rebranding.featureflag.domain.IsRNOrganizerProfileEnabled;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeatureFlagRebrandingModule_ProvideIsRNOrganizerProfileEnabledFactory implements Provider<IsRNOrganizerProfileEnabled> {
  private final FeatureFlagRebrandingModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<FeatureFlagsStore> storeProvider;

  public FeatureFlagRebrandingModule_ProvideIsRNOrganizerProfileEnabledFactory(
      FeatureFlagRebrandingModule module, Provider<Logger> loggerProvider,
      Provider<FeatureFlagsStore> storeProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public IsRNOrganizerProfileEnabled get() {
    // Both upstream providers are resolved on every call and nothing is cached here, so any reuse
    // of the logger or store depends on those providers.
    return provideIsRNOrganizerProfileEnabled(module, loggerProvider.get(), storeProvider.get());
  }

  public static IsRNOrganizerProfileEnabled provideIsRNOrganizerProfileEnabled(
      FeatureFlagRebrandingModule instance, Logger logger, FeatureFlagsStore store) {
    // Callable without a factory instance; a null from the module throws here rather than reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideIsRNOrganizerProfileEnabled(logger, store));
  }
}
