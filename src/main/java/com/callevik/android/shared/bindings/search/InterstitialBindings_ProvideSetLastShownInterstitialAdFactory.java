/*
 * Turns the ads-feature SetLastShownInterstitialAd, fetched from a provider, into the
 * search-feature type of the same name through the module's provide method. The imported name is
 * the search type; the ads type is always written out in full.
 */
package com.callevik.android.shared.bindings.search;

import com.callevik.android.features.search.domain.usecase.SetLastShownInterstitialAd;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterstitialBindings_ProvideSetLastShownInterstitialAdFactory implements Provider {
  private final InterstitialBindings module;

  private final Provider<com.callevik.features.ads.domain.usecase.SetLastShownInterstitialAd> setLastShownInterstitialAdProvider;

  public InterstitialBindings_ProvideSetLastShownInterstitialAdFactory(InterstitialBindings module,
      Provider<com.callevik.features.ads.domain.usecase.SetLastShownInterstitialAd> setLastShownInterstitialAdProvider) {
    this.module = module;
    this.setLastShownInterstitialAdProvider = setLastShownInterstitialAdProvider;
  }

  @Override
  public SetLastShownInterstitialAd get() {
    // Each call fetches the ads-side use case again and reruns the module method.
    return provideSetLastShownInterstitialAd(module, setLastShownInterstitialAdProvider.get());
  }

  public static SetLastShownInterstitialAd provideSetLastShownInterstitialAd(
      InterstitialBindings instance,
      com.callevik.features.ads.domain.usecase.SetLastShownInterstitialAd setLastShownInterstitialAd) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSetLastShownInterstitialAd(setLastShownInterstitialAd));
  }
}
