package com.callevik.android.shared.bindings.ads;

import com.callevik.features.ads.domain.repository.InterstitialRepository;
import com.callevik.features.ads.domain.usecase.ShouldShowInterstitialAd;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds ShouldShowInterstitialAd from the repository through the module and refuses a null
 * return.
 */
public final class InterstitialUseCasesModule_ProvideShouldShowInterstitialAdFactory implements Provider {
  public static ShouldShowInterstitialAd provideShouldShowInterstitialAd(
      InterstitialUseCasesModule instance, InterstitialRepository interstitialRepository) {
    // A null from the module raises an exception here rather than propagating into consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideShouldShowInterstitialAd(interstitialRepository));
  }
}
