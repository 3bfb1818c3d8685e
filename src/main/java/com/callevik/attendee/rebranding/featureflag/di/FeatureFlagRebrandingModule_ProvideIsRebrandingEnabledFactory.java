/*
 * Builds an IsRebrandingEnabled from FeatureFlagRebrandingModule. get() makes a fresh module and
 * passes it to the static provider, which throws if the module returns null.
 */
package com.callevik.attendee.rebranding.featureflag.di;

import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingEnabled;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeatureFlagRebrandingModule_ProvideIsRebrandingEnabledFactory implements Provider<IsRebrandingEnabled> {
  @Override
  public IsRebrandingEnabled get() {
    // A new module is created on every call, so no module state carries over between calls.
    return provideIsRebrandingEnabled(newInstance());
  }

  public static IsRebrandingEnabled provideIsRebrandingEnabled(
      FeatureFlagRebrandingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsRebrandingEnabled());
  }

  private static FeatureFlagRebrandingModule newInstance() {
    return new FeatureFlagRebrandingModule();
  }
}
