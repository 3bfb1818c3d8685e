/*
 * Supplies the ShouldShowInterstitialAd that the module builds from an InterstitialRepository.
 */
package com.callevik.android.shared.bindings.ads;

import com.callevik.features.ads.domain.repository.InterstitialRepository;
import com.callevik.features.ads.domain.usecase.ShouldShowInterstitialAd;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterstitialUseCasesModule_ProvideShouldShowInterstitialAdFactory implements Provider {
  private final InterstitialUseCasesModule module;

  private final Provider<InterstitialRepository> interstitialRepositoryProvider;

  public InterstitialUseCasesModule_ProvideShouldShowInterstitialAdFactory(InterstitialUseCasesModule module,
      Provider<InterstitialRepository> interstitialRepositoryProvider) {
    this.module = module;
    this.interstitialRepositoryProvider = interstitialRepositoryProvider;
  }

  @Override
  public ShouldShowInterstitialAd get() {
    // Fetches a repository on each call and delegates to the static helper, so no instance is kept
    // between calls.
    return provideShouldShowInterstitialAd(module, interstitialRepositoryProvider.get());
  }

  /**
   * Static, so code that already holds a module and a repository can build the use case without
   * creating this factory.
   */
  public static ShouldShowInterstitialAd provideShouldShowInterstitialAd(
      InterstitialUseCasesModule instance, InterstitialRepository interstitialRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideShouldShowInterstitialAd(interstitialRepository));
  }
}
