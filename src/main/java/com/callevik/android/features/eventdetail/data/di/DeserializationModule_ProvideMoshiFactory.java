/*
 * Produces a Moshi for Dagger by passing another Moshi, taken from moshiProvider, to
 * DeserializationModule.provideMoshi. Input and output share the same type, so the module method
 * receives one Moshi instance and returns the one that gets bound.
 */
package com.callevik.android.features.eventdetail.data.di;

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
