/*
 * Supplies UpdateInterstitialEvent from the module, fed with an InterstitialStore taken from the
 * held provider on each get(). The static helper does the module call and turns a null result into
 * a NullPointerException, so callers can treat the value as non-null.
 */
package com.callevik.android.shared.bindings.ads;

import com.callevik.features.ads.domain.stores.InterstitialStore;
import com.callevik.features.ads.domain.usecase.UpdateInterstitialEvent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterstitialUseCasesModule_ProvideUpdateInterstitialEventFactory implements Provider {
  private final InterstitialUseCasesModule module;

  private final Provider<InterstitialStore> interstitialStoreProvider;

  public InterstitialUseCasesModule_ProvideUpdateInterstitialEventFactory(InterstitialUseCasesModule module,
      Provider<InterstitialStore> interstitialStoreProvider) {
    this.module = module;
    this.interstitialStoreProvider = interstitialStoreProvider;
  }

  @Override
  public UpdateInterstitialEvent get() {
    return provideUpdateInterstitialEvent(module, interstitialStoreProvider.get());
  }

  public static UpdateInterstitialEvent provideUpdateInterstitialEvent(
      InterstitialUseCasesModule instance, InterstitialStore interstitialStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateInterstitialEvent(interstitialStore));
  }
}
