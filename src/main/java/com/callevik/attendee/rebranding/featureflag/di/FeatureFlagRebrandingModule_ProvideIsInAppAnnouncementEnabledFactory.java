/*
 * Builds an IsInAppAnnouncementEnabled from a Logger and a FeatureFlagsStore through
 * FeatureFlagRebrandingModule.provideIsInAppAnnouncementEnabled. The constructor only stores the
 * module and the two Providers. get() resolves them when called and delegates to the static
 * method, which callers may also use directly. The result is one of the four inputs the
 * StartupChecker factory resolves in its own get().
 */
package com.callevik.attendee.rebranding.featureflag.di;

import com.callevik.android.configuration.featureflag.FeatureFlagsStore;
import com.callevik.attendee.rebranding.featureflag.domain.IsInAppAnnouncementEnabled;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeatureFlagRebrandingModule_ProvideIsInAppAnnouncementEnabledFactory implements Provider<IsInAppAnnouncementEnabled> {
  private final FeatureFlagRebrandingModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<FeatureFlagsStore> featureFlagsStoreProvider;

  public FeatureFlagRebrandingModule_ProvideIsInAppAnnouncementEnabledFactory(
      FeatureFlagRebrandingModule module, Provider<Logger> loggerProvider,
      Provider<FeatureFlagsStore> featureFlagsStoreProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.featureFlagsStoreProvider = featureFlagsStoreProvider;
  }

  @Override
  public IsInAppAnnouncementEnabled get() {
    // Both dependencies are fetched on each call in argument order, logger first, and the module
    // method runs again each time.
    return provideIsInAppAnnouncementEnabled(module, loggerProvider.get(), featureFlagsStoreProvider.get());
  }

  public static IsInAppAnnouncementEnabled provideIsInAppAnnouncementEnabled(
      FeatureFlagRebrandingModule instance, Logger logger, FeatureFlagsStore featureFlagsStore) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIsInAppAnnouncementEnabled(logger, featureFlagsStore));
  }
}
