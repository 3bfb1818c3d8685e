/*
 * Supplies the Set of FeatureFlag values declared by FeatureFlagRebrandingModule, which takes no
 * dependencies. get() simply calls the static method, which asks the module for the set each time
 * it runs.
 */
package com.callevik.attendee.rebranding.featureflag.di;

import com.callevik.android.configuration.featureflag.model.FeatureFlag;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeatureFlagRebrandingModule_ProvideFeatureFlagsFactory implements Provider<Set<FeatureFlag>> {
  private final FeatureFlagRebrandingModule module;

  public FeatureFlagRebrandingModule_ProvideFeatureFlagsFactory(
      FeatureFlagRebrandingModule module) {
    this.module = module;
  }

  @Override
  public Set<FeatureFlag> get() {
    return provideFeatureFlags(module);
  }

  public static Set<FeatureFlag> provideFeatureFlags(FeatureFlagRebrandingModule instance) {
    // The null check applies to the set itself only; its elements are not checked, and an empty
    // set passes.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlags());
  }
}
