/*
 * Bridges two ObserveInterstitialEvent types: it takes the ads-feature one from a provider and
 * lets the module turn it into the search-feature one that get() returns. Fully qualified names
 * keep the two same-named types apart. Like the interests logger factory, this class declares
 * Provider with its type argument.
 */
package com.callevik.android.shared.bindings.search;

import com.callevik.android.features.search.domain.usecase.ObserveInterstitialEvent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterstitialBindings_ProvideObserveInterstitialEventFactory implements Provider<ObserveInterstitialEvent> {
  private final InterstitialBindings module;

  private final Provider<com.callevik.features.ads.domain.usecase.ObserveInterstitialEvent> observeProvider;

  public InterstitialBindings_ProvideObserveInterstitialEventFactory(
      InterstitialBindings module,
      Provider<com.callevik.features.ads.domain.usecase.ObserveInterstitialEvent> observeProvider) {
    this.module = module;
    this.observeProvider = observeProvider;
  }

  @Override
  public ObserveInterstitialEvent get() {
    // Resolves the ads-side use case on each call before handing it to the module.
    return provideObserveInterstitialEvent(module, observeProvider.get());
  }

  public static ObserveInterstitialEvent provideObserveInterstitialEvent(
      InterstitialBindings instance,
      com.callevik.features.ads.domain.usecase.ObserveInterstitialEvent observe) {
    return Preconditions.checkNotNullFromProvides(instance.provideObserveInterstitialEvent(observe));
  }
}
