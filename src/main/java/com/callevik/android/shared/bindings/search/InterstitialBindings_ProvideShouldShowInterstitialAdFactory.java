/*
 * Supplies the search-feature ShouldShowInterstitialAd by giving the module the ads-feature
 * ShouldShowInterstitialAd from the held provider. The two types share a name, so the ads one is
 * fully qualified throughout.
 */
package com.callevik.android.shared.bindings.search;

import com.callevik.android.features.search.domain.usecase.ShouldShowInterstitialAd;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterstitialBindings_ProvideShouldShowInterstitialAdFactory implements Provider {
  private final InterstitialBindings module;

  private final Provider<com.callevik.features.ads.domain.usecase.ShouldShowInterstitialAd> shouldShowProvider;

  public InterstitialBindings_ProvideShouldShowInterstitialAdFactory(InterstitialBindings module,
      Provider<com.callevik.features.ads.domain.usecase.ShouldShowInterstitialAd> shouldShowProvider) {
    this.module = module;
    this.shouldShowProvider = shouldShowProvider;
  }

  @Override
  public ShouldShowInterstitialAd get() {
    return provideShouldShowInterstitialAd(module, shouldShowProvider.get());
  }

  /**
   * Static helper that carries the null check; get() is only this call with a value just fetched
   * from the ads-side provider.
   */
  public static ShouldShowInterstitialAd provideShouldShowInterstitialAd(
      InterstitialBindings instance,
      com.callevik.features.ads.domain.usecase.ShouldShowInterstitialAd shouldShow) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShouldShowInterstitialAd(shouldShow));
  }
}
