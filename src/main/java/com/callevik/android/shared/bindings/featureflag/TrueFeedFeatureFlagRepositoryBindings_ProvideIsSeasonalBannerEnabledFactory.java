/*
 * Supplies IsSeasonalBannerEnabled by delegating every get call to the held
 * TrueFeedFeatureFlagRepositoryBindings module.
 */
package com.callevik.android.shared.bindings.featureflag;

import com.callevik.android.features.truefeed.domain.usecase.IsSeasonalBannerEnabled;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrueFeedFeatureFlagRepositoryBindings_ProvideIsSeasonalBannerEnabledFactory implements Factory<IsSeasonalBannerEnabled> {
  private final TrueFeedFeatureFlagRepositoryBindings module;

  public TrueFeedFeatureFlagRepositoryBindings_ProvideIsSeasonalBannerEnabledFactory(
      TrueFeedFeatureFlagRepositoryBindings module) {
    this.module = module;
  }

  @Override
  public IsSeasonalBannerEnabled get() {
    return provideIsSeasonalBannerEnabled(module);
  }

  /**
   * Any caller can reach the module directly through this static method, and a null from the
   * module makes checkNotNullFromProvides throw.
   */
  public static IsSeasonalBannerEnabled provideIsSeasonalBannerEnabled(
      TrueFeedFeatureFlagRepositoryBindings instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsSeasonalBannerEnabled());
  }
}
