/*
 * Supplies the Moshi that JsonSerializationModule derives from a second, backing Moshi. get()
 * resolves the backing instance first and passes it to the module.
 */
package com.callevik.android.pushnotifications.di.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class JsonSerializationModule_ProvideMoshiFactory implements Provider {
  private final JsonSerializationModule module;

  private final Provider<Moshi> backingMoshiProvider;

  public JsonSerializationModule_ProvideMoshiFactory(JsonSerializationModule module,
      Provider<Moshi> backingMoshiProvider) {
    this.module = module;
    this.backingMoshiProvider = backingMoshiProvider;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module, backingMoshiProvider.get());
  }

  public static Moshi provideMoshi(JsonSerializationModule instance, Moshi backingMoshi) {
    // A null from the module throws NullPointerException here, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi(backingMoshi));
  }
}
