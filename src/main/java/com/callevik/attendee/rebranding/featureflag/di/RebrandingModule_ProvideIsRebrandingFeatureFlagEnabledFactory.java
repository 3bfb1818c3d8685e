/*
 * Exposes RebrandingModule's provideIsRebrandingFeatureFlagEnabled method to Dagger. That method
 * turns a GetUserEligibleForRebranding into the GetUserEligibleForRebrand type that other code
 * injects. get() reads the stored provider, calls the module method on the held module instance,
 * and rejects a null result.
 */
package com.callevik.attendee.rebranding.featureflag.di;

import com.callevik.attendee.rebranding.featureflag.domain.GetUserEligibleForRebrand;
import com.callevik.attendee.rebranding.featureflag.domain.GetUserEligibleForRebranding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RebrandingModule_ProvideIsRebrandingFeatureFlagEnabledFactory implements Factory<GetUserEligibleForRebrand> {
  private final RebrandingModule module;

  private final Provider<GetUserEligibleForRebranding> getUserEligibleForRebrandingProvider;

  public RebrandingModule_ProvideIsRebrandingFeatureFlagEnabledFactory(RebrandingModule module,
      Provider<GetUserEligibleForRebranding> getUserEligibleForRebrandingProvider) {
    this.module = module;
    this.getUserEligibleForRebrandingProvider = getUserEligibleForRebrandingProvider;
  }

  @Override
  public GetUserEligibleForRebrand get() {
    // Each call reads the provider and runs the module method again, because this factory keeps no
    // result of its own.
    return provideIsRebrandingFeatureFlagEnabled(module, getUserEligibleForRebrandingProvider.get());
  }

  public static RebrandingModule_ProvideIsRebrandingFeatureFlagEnabledFactory create(
      RebrandingModule module,
      Provider<GetUserEligibleForRebranding> getUserEligibleForRebrandingProvider) {
    return new RebrandingModule_ProvideIsRebrandingFeatureFlagEnabledFactory(module, getUserEligibleForRebrandingProvider);
  }

  public static GetUserEligibleForRebrand provideIsRebrandingFeatureFlagEnabled(
      RebrandingModule instance,
      GetUserEligibleForRebranding getUserEligibleForRebranding) {
    // If the module method returns null, the result is a NullPointerException here instead of an
    // injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideIsRebrandingFeatureFlagEnabled(getUserEligibleForRebranding));
  }
}
