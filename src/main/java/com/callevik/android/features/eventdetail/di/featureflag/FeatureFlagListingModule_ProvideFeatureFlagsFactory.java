/*
 * Supplies the module's feature flag set to Dagger: get() passes the stored module to the static
 * helper, which calls provideFeatureFlags and rejects a null result.
 */
package com.callevik.android.features.eventdetail.di.featureflag;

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
    // Each call asks the module again; nothing is cached here.
    return provideFeatureFlags(module);
  }

  public static FeatureFlagListingModule_ProvideFeatureFlagsFactory create(
      FeatureFlagListingModule module) {
    return new FeatureFlagListingModule_ProvideFeatureFlagsFactory(module);
  }

  public static Set<FeatureFlag> provideFeatureFlags(FeatureFlagListingModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive a null set.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlags());
  }
}
