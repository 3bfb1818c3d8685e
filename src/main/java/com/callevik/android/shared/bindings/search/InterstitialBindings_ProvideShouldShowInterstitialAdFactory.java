package com.callevik.android.shared.bindings.search;

import com.callevik.android.features.search.domain.usecase.ShouldShowInterstitialAd;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Wraps the ads ShouldShowInterstitialAd in the search feature's type of the same simple name.
 */
public final class InterstitialBindings_ProvideShouldShowInterstitialAdFactory implements Provider {
  public static ShouldShowInterstitialAd provideShouldShowInterstitialAd(
      InterstitialBindings instance,
      com.callevik.features.ads.domain.usecase.ShouldShowInterstitialAd shouldShow) {
    // Throws on a null result instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideShouldShowInterstitialAd(shouldShow));
  }
}
