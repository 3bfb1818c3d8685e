/*
 * Supplies IsUserInterestsEnabled by calling the held TrueFeedFeatureFlagRepositoryBindings module
 * on every get.
 */
package com.callevik.android.shared.bindings.featureflag;

import com.callevik.android.features.truefeed.domain.usecase.IsUserInterestsEnabled;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrueFeedFeatureFlagRepositoryBindings_ProvideIsUserInterestsEnabledFactory implements Factory<IsUserInterestsEnabled> {
  private final TrueFeedFeatureFlagRepositoryBindings module;

  public TrueFeedFeatureFlagRepositoryBindings_ProvideIsUserInterestsEnabledFactory(
      TrueFeedFeatureFlagRepositoryBindings module) {
    this.module = module;
  }

  @Override
  public IsUserInterestsEnabled get() {
    return provideIsUserInterestsEnabled(module);
  }

  /**
   * Static entry point shared by get and any direct caller; checkNotNullFromProvides turns a null
   * from the module into an exception.
   */
  public static IsUserInterestsEnabled provideIsUserInterestsEnabled(
      TrueFeedFeatureFlagRepositoryBindings instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsUserInterestsEnabled());
  }
}
