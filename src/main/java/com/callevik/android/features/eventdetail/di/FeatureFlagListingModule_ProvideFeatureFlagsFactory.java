/*
 * Exposes the Set of FeatureFlag values returned by FeatureFlagListingModule.provideFeatureFlags
 * and takes no other dependencies. get() calls the module method each time, and
 * checkNotNullFromProvides throws if it returns null.
 */
package com.callevik.android.features.eventdetail.di;

import com.callevik.android.configuration.featureflag.model.FeatureFlag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class FeatureFlagListingModule_ProvideFeatureFlagsFactory implements Factory<Set<FeatureFlag>> {
  private final FeatureFlagListingModule module;

  public FeatureFlagListingModule_ProvideFeatureFlagsFactory(FeatureFlagListingModule module) {
    this.module = module;
  }

  @Override
  public Set<FeatureFlag> get() {
    // Nothing is cached here, so each get() asks the module for the set again.
    return provideFeatureFlags(module);
  }

  public static FeatureFlagListingModule_ProvideFeatureFlagsFactory create(
      FeatureFlagListingModule module) {
    return new FeatureFlagListingModule_ProvideFeatureFlagsFactory(module);
  }

  public static Set<FeatureFlag> provideFeatureFlags(FeatureFlagListingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlags());
  }
}
