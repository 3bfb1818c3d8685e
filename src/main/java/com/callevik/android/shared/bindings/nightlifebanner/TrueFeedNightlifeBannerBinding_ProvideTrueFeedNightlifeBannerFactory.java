/*
 * Builds the true-feed GetNightlifeBanner by passing the nightlife banner package's own
 * GetNightlifeBanner use case to the TrueFeedNightlifeBannerBinding module. Each get first pulls
 * that dependency from the injected Provider and then hands it to the static provide method. That
 * method throws through checkNotNullFromProvides if the module returns null.
 */
package com.callevik.android.shared.bindings.nightlifebanner;

import com.callevik.android.features.truefeed.domain.usecase.GetNightlifeBanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrueFeedNightlifeBannerBinding_ProvideTrueFeedNightlifeBannerFactory implements Factory<GetNightlifeBanner> {
  private final TrueFeedNightlifeBannerBinding module;

  /**
   * Two types share the simple name GetNightlifeBanner, so the input type is written with its full
   * package to keep it apart from the returned one.
   */
  private final Provider<com.callevik.nightlifebanner.domain.usecase.GetNightlifeBanner> getNightlifeBannerProvider;

  public TrueFeedNightlifeBannerBinding_ProvideTrueFeedNightlifeBannerFactory(
      TrueFeedNightlifeBannerBinding module,
      Provider<com.callevik.nightlifebanner.domain.usecase.GetNightlifeBanner> getNightlifeBannerProvider) {
    this.module = module;
    this.getNightlifeBannerProvider = getNightlifeBannerProvider;
  }

  @Override
  public GetNightlifeBanner get() {
    return provideTrueFeedNightlifeBanner(module, getNightlifeBannerProvider.get());
  }

  /**
   * Callers that already hold both the module and the source use case can build the result here
   * without a Provider.
   */
  public static GetNightlifeBanner provideTrueFeedNightlifeBanner(
      TrueFeedNightlifeBannerBinding instance,
      com.callevik.nightlifebanner.domain.usecase.GetNightlifeBanner getNightlifeBanner) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrueFeedNightlifeBanner(getNightlifeBanner));
  }
}
