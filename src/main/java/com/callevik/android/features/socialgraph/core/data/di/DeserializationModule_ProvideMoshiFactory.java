/*
 * Provider of a Moshi that DeserializationModule.provideMoshi derives from another Moshi given by
 * moshiProvider, with the result checked for null before it is returned.
 */
package com.callevik.android.features.socialgraph.core.data.di;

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
    // moshiProvider.get() runs before the module call, so an exception from it propagates out of
    // this get() and the module is never reached.
    return provideMoshi(module, moshiProvider.get());
  }

  public static Moshi provideMoshi(DeserializationModule instance, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi(moshi));
  }
}
