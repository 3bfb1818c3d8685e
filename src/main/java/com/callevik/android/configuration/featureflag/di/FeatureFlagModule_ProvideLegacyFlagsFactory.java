/*
 * Supplies the Set<FeatureFlag> that FeatureFlagModule.provideLegacyFlags returns and takes no
 * other inputs. Each get() calls the module method anew, and the static helper throws rather than
 * return null.
 */
package com.callevik.android.configuration.featureflag.di;

import com.callevik.android.configuration.featureflag.model.FeatureFlag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeatureFlagModule_ProvideLegacyFlagsFactory implements Factory<Set<FeatureFlag>> {
  private final FeatureFlagModule module;

  public FeatureFlagModule_ProvideLegacyFlagsFactory(FeatureFlagModule module) {
    this.module = module;
  }

  @Override
  public Set<FeatureFlag> get() {
    return provideLegacyFlags(module);
  }

  public static FeatureFlagModule_ProvideLegacyFlagsFactory create(FeatureFlagModule module) {
    return new FeatureFlagModule_ProvideLegacyFlagsFactory(module);
  }

  public static Set<FeatureFlag> provideLegacyFlags(FeatureFlagModule instance) {
    // A null set from the module raises a NullPointerException here. An empty set passes through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyFlags());
  }
}
