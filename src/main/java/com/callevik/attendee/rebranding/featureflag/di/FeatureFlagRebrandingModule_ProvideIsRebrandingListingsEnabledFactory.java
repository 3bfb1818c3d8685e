/*
 * Exposes FeatureFlagRebrandingModule's provideIsRebrandingListingsEnabled method to Dagger as the
 * source of RebrandingListingEnabled. The factory keeps the module instance and a provider of
 * IsRebrandingFeatureFlagEnabled. get() pulls that flag object, has the module turn it into the
 * listing flag, and rejects a null result.
 */
package com.callevik.attendee.rebranding.featureflag.di;

import com.callevik.android.features.eventdetail.domain.di.RebrandingListingEnabled;
import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingFeatureFlagEnabled;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureFlagRebrandingModule_ProvideIsRebrandingListingsEnabledFactory implements Factory<RebrandingListingEnabled> {
  /**
   * The module is held as an instance rather than used statically, so every get() call reuses this
   * same module object.
   */
  private final FeatureFlagRebrandingModule module;

  private final Provider<IsRebrandingFeatureFlagEnabled> isSuperRebrandingEnabledProvider;

  public FeatureFlagRebrandingModule_ProvideIsRebrandingListingsEnabledFactory(
      FeatureFlagRebrandingModule module,
      Provider<IsRebrandingFeatureFlagEnabled> isSuperRebrandingEnabledProvider) {
    this.module = module;
    this.isSuperRebrandingEnabledProvider = isSuperRebrandingEnabledProvider;
  }

  @Override
  public RebrandingListingEnabled get() {
    return provideIsRebrandingListingsEnabled(module, isSuperRebrandingEnabledProvider.get());
  }

  public static FeatureFlagRebrandingModule_ProvideIsRebrandingListingsEnabledFactory create(
      FeatureFlagRebrandingModule module,
      Provider<IsRebrandingFeatureFlagEnabled> isSuperRebrandingEnabledProvider) {
    return new FeatureFlagRebrandingModule_ProvideIsRebrandingListingsEnabledFactory(module, isSuperRebrandingEnabledProvider);
  }

  public static RebrandingListingEnabled provideIsRebrandingListingsEnabled(
      FeatureFlagRebrandingModule instance, IsRebrandingFeatureFlagEnabled isSuperRebrandingEnabled) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null never reaches anything that depends on RebrandingListingEnabled.
    return Preconditions.checkNotNullFromProvides(instance.provideIsRebrandingListingsEnabled(isSuperRebrandingEnabled));
  }
}
