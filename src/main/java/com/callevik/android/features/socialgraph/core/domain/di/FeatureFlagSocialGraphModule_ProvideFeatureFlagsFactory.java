/*
 * Provider of the Set<FeatureFlag> returned by FeatureFlagSocialGraphModule.provideFeatureFlags().
 * get() calls the module each time, and checkNotNullFromProvides rejects a null set while an empty
 * set passes through unchanged.
 */
package com.callevik.android.features.socialgraph.core.domain.di;

import com.callevik.android.configuration.featureflag.model.FeatureFlag;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class FeatureFlagSocialGraphModule_ProvideFeatureFlagsFactory implements Provider<Set<FeatureFlag>> {
  private final FeatureFlagSocialGraphModule module;

  public FeatureFlagSocialGraphModule_ProvideFeatureFlagsFactory(FeatureFlagSocialGraphModule module) {
    this.module = module;
  }

  @Override
  public Set<FeatureFlag> get() {
    return provideFeatureFlags(module);
  }

  public static Set<FeatureFlag> provideFeatureFlags(FeatureFlagSocialGraphModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlags());
  }
}
