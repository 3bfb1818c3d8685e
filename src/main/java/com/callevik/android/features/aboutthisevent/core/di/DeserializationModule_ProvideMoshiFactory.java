/*
 * Returns the Moshi produced by DeserializationModule.provideMoshi, whose input is another Moshi
 * resolved from moshiProvider on each get(). A null result throws in
 * Preconditions.checkNotNullFromProvides, and nothing is cached.
 */
package com.callevik.android.features.aboutthisevent.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeserializationModule_ProvideMoshiFactory implements Provider<Moshi> {
  private final DeserializationModule module;

  private final Provider<Moshi> moshiProvider;

  public DeserializationModule_ProvideMoshiFactory(DeserializationModule module,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module, moshiProvider.get());
  }

  public static Moshi provideMoshi(DeserializationModule instance, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi(moshi));
  }
}
