/*
 * Supplies the set of feature flags declared by FeatureFlagModule: each get() builds a new module
 * and returns its provideFeatureFlags() result, throwing through Preconditions if that result is
 * null.
 */
package com.callevik.platform.agesignals.domain.di;

import com.callevik.android.configuration.featureflag.model.FeatureFlag;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class FeatureFlagModule_ProvideFeatureFlagsFactory implements Provider<Set<FeatureFlag>> {
  @Override
  public Set<FeatureFlag> get() {
    return provideFeatureFlags(newInstance());
  }

  public static Set<FeatureFlag> provideFeatureFlags(FeatureFlagModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlags());
  }

  private static FeatureFlagModule newInstance() {
    return new FeatureFlagModule();
  }
}
