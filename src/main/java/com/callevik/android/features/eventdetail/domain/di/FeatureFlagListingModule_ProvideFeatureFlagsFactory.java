/*
 * Supplies the set of FeatureFlag values that FeatureFlagListingModule declares. get delegates to
 * the static provide method, which throws if the module returns null, so consumers always receive
 * a set, possibly an empty one.
 */
package com.callevik.android.features.eventdetail.domain.di;

import com.callevik.android.configuration.featureflag.model.FeatureFlag;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class FeatureFlagListingModule_ProvideFeatureFlagsFactory implements Provider<Set<FeatureFlag>> {
  private final FeatureFlagListingModule module;

  public FeatureFlagListingModule_ProvideFeatureFlagsFactory(FeatureFlagListingModule module) {
    this.module = module;
  }

  @Override
  public Set<FeatureFlag> get() {
    return provideFeatureFlags(module);
  }

  public static Set<FeatureFlag> provideFeatureFlags(FeatureFlagListingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlags());
  }
}
