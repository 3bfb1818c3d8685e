/*
 * Supplies ShouldShowInterstitialAd by delegating to InterstitialUseCasesBinding's
 * provideShouldShowInterstitialAd. Each get resolves the InterstitialRepository provider, then the
 * static helper calls the module method on the stored module with that repository and checks that
 * the result is not null.
 */
package com.callevik.android.shared.bindings.ads;

import com.callevik.features.ads.domain.repository.InterstitialRepository;
import com.callevik.features.ads.domain.usecase.ShouldShowInterstitialAd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterstitialUseCasesBinding_ProvideShouldShowInterstitialAdFactory implements Factory<ShouldShowInterstitialAd> {
  private final InterstitialUseCasesBinding module;

  private final Provider<InterstitialRepository> interstitialRepositoryProvider;

  public InterstitialUseCasesBinding_ProvideShouldShowInterstitialAdFactory(
      InterstitialUseCasesBinding module,
      Provider<InterstitialRepository> interstitialRepositoryProvider) {
    this.module = module;
    this.interstitialRepositoryProvider = interstitialRepositoryProvider;
  }

  @Override
  public ShouldShowInterstitialAd get() {
    // Because the repository provider is asked on every call, whether repeated use cases share one
    // repository depends on how that provider is bound.
    return provideShouldShowInterstitialAd(module, interstitialRepositoryProvider.get());
  }

  public static InterstitialUseCasesBinding_ProvideShouldShowInterstitialAdFactory create(
      InterstitialUseCasesBinding module,
      Provider<InterstitialRepository> interstitialRepositoryProvider) {
    return new InterstitialUseCasesBinding_ProvideShouldShowInterstitialAdFactory(module, interstitialRepositoryProvider);
  }

  public static ShouldShowInterstitialAd provideShouldShowInterstitialAd(
      InterstitialUseCasesBinding instance, InterstitialRepository interstitialRepository) {
    // A null returned by the module method becomes a NullPointerException here rather than a null
    // use case passed to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideShouldShowInterstitialAd(interstitialRepository));
  }
}
