/*
 * Builds the ads domain SetLastShownInterstitialAd use case from an InterstitialRepository via
 * InterstitialUseCasesModule.provideSetLastShownInterstitialAd. Each get() takes the repository
 * from its provider and calls the module. The result passes through
 * Preconditions.checkNotNullFromProvides, which throws on null. The static method lets code that
 * already holds a repository reach the same module call.
 */
package com.callevik.android.shared.bindings.ads;

import com.callevik.features.ads.domain.repository.InterstitialRepository;
import com.callevik.features.ads.domain.usecase.SetLastShownInterstitialAd;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterstitialUseCasesModule_ProvideSetLastShownInterstitialAdFactory implements Provider<SetLastShownInterstitialAd> {
  private final InterstitialUseCasesModule module;

  private final Provider<InterstitialRepository> interstitialRepositoryProvider;

  public InterstitialUseCasesModule_ProvideSetLastShownInterstitialAdFactory(InterstitialUseCasesModule module,
      Provider<InterstitialRepository> interstitialRepositoryProvider) {
    this.module = module;
    this.interstitialRepositoryProvider = interstitialRepositoryProvider;
  }

  @Override
  public SetLastShownInterstitialAd get() {
    return provideSetLastShownInterstitialAd(module, interstitialRepositoryProvider.get());
  }

  public static SetLastShownInterstitialAd provideSetLastShownInterstitialAd(
      InterstitialUseCasesModule instance, InterstitialRepository interstitialRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSetLastShownInterstitialAd(interstitialRepository));
  }
}
