package com.callevik.android.shared.bindings.search;

import com.callevik.features.developersettings.domain.usecases.SetLastShownInterstitialAd;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Adapts the ads-domain SetLastShownInterstitialAd into the developer-settings type of the same
 * simple name; the two are distinct classes.
 */
public final class InterstitialBindings_ProvideSetLastShownInterstitialAdInDeveloperSettingsFactory implements Provider<SetLastShownInterstitialAd> {
  public static SetLastShownInterstitialAd provideSetLastShownInterstitialAdInDeveloperSettings(
      InterstitialBindings instance, com.callevik.features.ads.domain.usecase.SetLastShownInterstitialAd setLastShownInterstitialAd) {
    return Preconditions.checkNotNullFromProvides(instance.provideSetLastShownInterstitialAdInDeveloperSettings(setLastShownInterstitialAd));
  }
}
