/*
 * Maps the ads-feature UpdateInterstitialEvent, taken from a provider, to the search-feature
 * UpdateInterstitialEvent through the module, with a null check on the result.
 */
package com.callevik.android.shared.bindings.search;

import com.callevik.android.features.search.domain.usecase.UpdateInterstitialEvent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterstitialBindings_ProvideUpdateInterstitialEventFactory implements Provider {
  private final InterstitialBindings module;

  private final Provider<com.callevik.features.ads.domain.usecase.UpdateInterstitialEvent> updateProvider;

  public InterstitialBindings_ProvideUpdateInterstitialEventFactory(
      InterstitialBindings module,
      Provider<com.callevik.features.ads.domain.usecase.UpdateInterstitialEvent> updateProvider) {
    this.module = module;
    this.updateProvider = updateProvider;
  }

  @Override
  public UpdateInterstitialEvent get() {
    // The provider is queried on each call, so this factory never reuses an earlier result.
    return provideUpdateInterstitialEvent(module, updateProvider.get());
  }

  public static UpdateInterstitialEvent provideUpdateInterstitialEvent(
      InterstitialBindings instance,
      com.callevik.features.ads.domain.usecase.UpdateInterstitialEvent update) {
    // A module that returns null causes a NullPointerException instead of a null injection.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateInterstitialEvent(update));
  }
}
