/*
 * Adapts the ads domain SetLastShownInterstitialAd into the developer settings use case of the
 * same simple name, through
 * InterstitialBindings.provideSetLastShownInterstitialAdInDeveloperSettings. Each get() resolves
 * the ads use case from its provider and hands it to the module. A null result throws in
 * Preconditions.checkNotNullFromProvides.
 */
package com.callevik.android.shared.bindings.search;

import com.callevik.features.developersettings.domain.usecases.SetLastShownInterstitialAd;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterstitialBindings_ProvideSetLastShownInterstitialAdInDeveloperSettingsFactory implements Provider<SetLastShownInterstitialAd> {
  private final InterstitialBindings module;

  /**
   * Written fully qualified because the imported SetLastShownInterstitialAd is the developer
   * settings type; the two are distinct classes.
   */
  private final Provider<com.callevik.features.ads.domain.usecase.SetLastShownInterstitialAd> setLastShownInterstitialAdProvider;

  public InterstitialBindings_ProvideSetLastShownInterstitialAdInDeveloperSettingsFactory(
      InterstitialBindings module,
      Provider<com.callevik.features.ads.domain.usecase.SetLastShownInterstitialAd> setLastShownInterstitialAdProvider) {
    this.module = module;
    this.setLastShownInterstitialAdProvider = setLastShownInterstitialAdProvider;
  }

  @Override
  public SetLastShownInterstitialAd get() {
    return provideSetLastShownInterstitialAdInDeveloperSettings(module, setLastShownInterstitialAdProvider.get());
  }

  public static SetLastShownInterstitialAd provideSetLastShownInterstitialAdInDeveloperSettings(
      InterstitialBindings instance, com.callevik.features.ads.domain.usecase.SetLastShownInterstitialAd setLastShownInterstitialAd) {
    return Preconditions.checkNotNullFromProvides(instance.provideSetLastShownInterstitialAdInDeveloperSettings(setLastShownInterstitialAd));
  }
}
