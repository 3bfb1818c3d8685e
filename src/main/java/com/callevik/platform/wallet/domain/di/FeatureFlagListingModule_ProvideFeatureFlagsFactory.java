/*
 * Supplies the Set of FeatureFlag values that FeatureFlagListingModule.provideFeatureFlags
 * returns. It needs no other bindings, so get() only forwards to the module; a null set is turned
 * into a NullPointerException by checkNotNullFromProvides, while an empty set passes through
 * unchanged.
 */
package com.callevik.platform.wallet.domain.di;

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

  public static FeatureFlagListingModule_ProvideFeatureFlagsFactory create(FeatureFlagListingModule module) {
    return new FeatureFlagListingModule_ProvideFeatureFlagsFactory(module);
  }

  public static Set<FeatureFlag> provideFeatureFlags(FeatureFlagListingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlags());
  }
}
