/*
 * Turns a TweaksStoreImpl into a Tweaks value through TweaksModule.provideTweaks. get() resolves
 * the store from its provider and delegates to the static method, which throws a
 * NullPointerException on a null module result.
 */
package com.callevik.android.configuration.tweaks.di;

import com.callevik.android.configuration.tweaks.Tweaks;
import com.callevik.android.configuration.tweaks.TweaksStoreImpl;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TweaksModule_ProvideTweaksFactory implements Provider {
  private final TweaksModule instance;

  private final Provider<TweaksStoreImpl> tweaksStoreImplProvider;

  public TweaksModule_ProvideTweaksFactory(TweaksModule instance,
      Provider<TweaksStoreImpl> tweaksStoreImplProvider) {
    this.instance = instance;
    this.tweaksStoreImplProvider = tweaksStoreImplProvider;
  }

  @Override
  public Tweaks get() {
    // The store provider is asked anew on each call, and this factory holds no result between
    // calls.
    return provideTweaks(instance, tweaksStoreImplProvider.get());
  }

  public static Tweaks provideTweaks(TweaksModule instance, TweaksStoreImpl tweaksStoreImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideTweaks(tweaksStoreImpl));
  }
}
