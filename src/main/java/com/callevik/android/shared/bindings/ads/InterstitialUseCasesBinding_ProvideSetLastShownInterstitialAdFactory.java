/*
 * Supplies SetLastShownInterstitialAd by calling provideSetLastShownInterstitialAd on an
 * InterstitialUseCasesBinding module instance. get resolves the repository provider on each call
 * and passes it, with the module held since construction, to the static helper, which invokes the
 * module method and rejects a null result.
 */
package com.callevik.android.shared.bindings.ads;

import com.callevik.features.ads.domain.repository.InterstitialRepository;
import com.callevik.features.ads.domain.usecase.SetLastShownInterstitialAd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterstitialUseCasesBinding_ProvideSetLastShownInterstitialAdFactory implements Factory<SetLastShownInterstitialAd> {
  /**
   * Held because the provide method is an instance method, so the module object itself has to be
   * kept and passed along.
   */
  private final InterstitialUseCasesBinding module;

  private final Provider<InterstitialRepository> interstitialRepositoryProvider;

  public InterstitialUseCasesBinding_ProvideSetLastShownInterstitialAdFactory(
      InterstitialUseCasesBinding module,
      Provider<InterstitialRepository> interstitialRepositoryProvider) {
    this.module = module;
    this.interstitialRepositoryProvider = interstitialRepositoryProvider;
  }

  @Override
  public SetLastShownInterstitialAd get() {
    return provideSetLastShownInterstitialAd(module, interstitialRepositoryProvider.get());
  }

  public static InterstitialUseCasesBinding_ProvideSetLastShownInterstitialAdFactory create(
      InterstitialUseCasesBinding module,
      Provider<InterstitialRepository> interstitialRepositoryProvider) {
    return new InterstitialUseCasesBinding_ProvideSetLastShownInterstitialAdFactory(module, interstitialRepositoryProvider);
  }

  public static SetLastShownInterstitialAd provideSetLastShownInterstitialAd(
      InterstitialUseCasesBinding instance, InterstitialRepository interstitialRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers of get never receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideSetLastShownInterstitialAd(interstitialRepository));
  }
}
