/*
 * Supplies IsEventInterestControlEnabled by asking the TrueFeedFeatureFlagRepositoryBindings
 * module held from construction for it each time get runs.
 */
package com.callevik.android.shared.bindings.featureflag;

import com.callevik.android.features.truefeed.domain.usecase.IsEventInterestControlEnabled;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrueFeedFeatureFlagRepositoryBindings_ProvideIsEventInterestControlEnabledFactory implements Factory<IsEventInterestControlEnabled> {
  private final TrueFeedFeatureFlagRepositoryBindings module;

  public TrueFeedFeatureFlagRepositoryBindings_ProvideIsEventInterestControlEnabledFactory(
      TrueFeedFeatureFlagRepositoryBindings module) {
    this.module = module;
  }

  @Override
  public IsEventInterestControlEnabled get() {
    return provideIsEventInterestControlEnabled(module);
  }

  /**
   * Does the real work for get; a null from the module's provide method makes
   * checkNotNullFromProvides throw instead of handing null on.
   */
  public static IsEventInterestControlEnabled provideIsEventInterestControlEnabled(
      TrueFeedFeatureFlagRepositoryBindings instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsEventInterestControlEnabled());
  }
}
