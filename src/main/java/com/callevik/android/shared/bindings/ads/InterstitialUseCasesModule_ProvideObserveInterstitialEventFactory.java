/*
 * Supplies ObserveInterstitialEvent by passing an InterstitialStore to the module's provide
 * method. get() pulls a store from the held provider on every call and hands it to the static
 * helper, which calls the module and rejects a null result. Nothing is cached, so each get()
 * repeats both the lookup and the module call.
 */
package com.callevik.android.shared.bindings.ads;

import com.callevik.features.ads.domain.stores.InterstitialStore;
import com.callevik.features.ads.domain.usecase.ObserveInterstitialEvent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterstitialUseCasesModule_ProvideObserveInterstitialEventFactory implements Provider {
  private final InterstitialUseCasesModule module;

  private final Provider<InterstitialStore> interstitialStoreProvider;

  /**
   * Keeps both arguments as given; the store provider is not called until get() runs.
   */
  public InterstitialUseCasesModule_ProvideObserveInterstitialEventFactory(InterstitialUseCasesModule module,
      Provider<InterstitialStore> interstitialStoreProvider) {
    this.module = module;
    this.interstitialStoreProvider = interstitialStoreProvider;
  }

  @Override
  public ObserveInterstitialEvent get() {
    return provideObserveInterstitialEvent(module, interstitialStoreProvider.get());
  }

  public static ObserveInterstitialEvent provideObserveInterstitialEvent(
      InterstitialUseCasesModule instance, InterstitialStore interstitialStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideObserveInterstitialEvent(interstitialStore));
  }
}
