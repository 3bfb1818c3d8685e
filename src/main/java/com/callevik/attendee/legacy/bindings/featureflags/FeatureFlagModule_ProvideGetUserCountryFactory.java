/*
 * Supplies a FeatureFlagModule.GetUserCountry by calling the module's provideGetUserCountry, which
 * takes no inputs, and get() and the static method share that one path.
 */
package com.callevik.attendee.legacy.bindings.featureflags;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeatureFlagModule_ProvideGetUserCountryFactory implements Provider<FeatureFlagModule.GetUserCountry> {
  private final FeatureFlagModule module;

  public FeatureFlagModule_ProvideGetUserCountryFactory(FeatureFlagModule module) {
    this.module = module;
  }

  @Override
  public FeatureFlagModule.GetUserCountry get() {
    return provideGetUserCountry(module);
  }

  public static FeatureFlagModule.GetUserCountry provideGetUserCountry(FeatureFlagModule instance) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserCountry());
  }
}
