/*
 * Supplies the feature-flag set declared by TicketComplianceModule to a Dagger graph. get
 * delegates to the static provideFeatureFlags, which calls the module and passes the result
 * through Preconditions.checkNotNullFromProvides so that a null set fails fast.
 */
package com.callevik.android.features.ticketselection.di;

import com.callevik.android.configuration.featureflag.model.FeatureFlag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class TicketComplianceModule_ProvideFeatureFlagsFactory implements Factory<Set<FeatureFlag>> {
  private final TicketComplianceModule module;

  public TicketComplianceModule_ProvideFeatureFlagsFactory(TicketComplianceModule module) {
    this.module = module;
  }

  @Override
  public Set<FeatureFlag> get() {
    return provideFeatureFlags(module);
  }

  public static TicketComplianceModule_ProvideFeatureFlagsFactory create(
      TicketComplianceModule module) {
    return new TicketComplianceModule_ProvideFeatureFlagsFactory(module);
  }

  /**
   * Static so that a caller already holding the module can skip the factory object. Each call asks
   * the module again, and nothing is cached here.
   */
  public static Set<FeatureFlag> provideFeatureFlags(TicketComplianceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlags());
  }
}
