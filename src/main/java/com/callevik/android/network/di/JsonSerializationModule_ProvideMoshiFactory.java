/*
 * Supplies the Moshi instance from JsonSerializationModule, building a new module per get() and
 * rejecting a null result.
 */
package com.callevik.android.network.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class JsonSerializationModule_ProvideMoshiFactory implements Provider<Moshi> {
  @Override
  public Moshi get() {
    // This Moshi is the input that the converter, logger, processor and call-adapter providers in
    // this package request.
    return provideMoshi(new JsonSerializationModule());
  }

  public static Moshi provideMoshi(JsonSerializationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
  }
}
