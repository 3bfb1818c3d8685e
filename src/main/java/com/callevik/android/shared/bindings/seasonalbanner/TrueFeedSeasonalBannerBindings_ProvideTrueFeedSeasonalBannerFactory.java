/*
 * Builds the true-feed GetSeasonalBanner by passing the seasonal banner feature's own
 * GetSeasonalBanner use case to the TrueFeedSeasonalBannerBindings module. On each get the source
 * use case is taken from the Provider before the static provide method runs. That method rejects a
 * null result from the module through checkNotNullFromProvides.
 */
package com.callevik.android.shared.bindings.seasonalbanner;

import com.callevik.android.features.truefeed.domain.usecase.GetSeasonalBanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrueFeedSeasonalBannerBindings_ProvideTrueFeedSeasonalBannerFactory implements Factory<GetSeasonalBanner> {
  private final TrueFeedSeasonalBannerBindings module;

  /**
   * Written with its full package because the returned type has the same simple name,
   * GetSeasonalBanner.
   */
  private final Provider<com.callevik.android.features.seasonalbanner.domain.usecase.GetSeasonalBanner> getSeasonalBannerProvider;

  public TrueFeedSeasonalBannerBindings_ProvideTrueFeedSeasonalBannerFactory(
      TrueFeedSeasonalBannerBindings module,
      Provider<com.callevik.android.features.seasonalbanner.domain.usecase.GetSeasonalBanner> getSeasonalBannerProvider) {
    this.module = module;
    this.getSeasonalBannerProvider = getSeasonalBannerProvider;
  }

  @Override
  public GetSeasonalBanner get() {
    // The Provider is asked only here, so no source use case is obtained until the factory's own
    // get is called.
    return provideTrueFeedSeasonalBanner(module, getSeasonalBannerProvider.get());
  }

  public static GetSeasonalBanner provideTrueFeedSeasonalBanner(
      TrueFeedSeasonalBannerBindings instance,
      com.callevik.android.features.seasonalbanner.domain.usecase.GetSeasonalBanner getSeasonalBanner) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrueFeedSeasonalBanner(getSeasonalBanner));
  }
}
