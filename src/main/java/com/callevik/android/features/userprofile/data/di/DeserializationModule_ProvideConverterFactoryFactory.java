/*
 * Builds a Retrofit Converter.Factory from a Moshi instance. get() pulls Moshi from its provider
 * and passes it to DeserializationModule's provideConverterFactory, and the static method can be
 * called directly when a Moshi is already at hand.
 */
package com.callevik.android.features.userprofile.data.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Converter;

public final class DeserializationModule_ProvideConverterFactoryFactory implements Provider<Converter.Factory> {
  private final DeserializationModule module;

  private final Provider<Moshi> moshiProvider;

  public DeserializationModule_ProvideConverterFactoryFactory(DeserializationModule module,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Converter.Factory get() {
    return provideConverterFactory(module, moshiProvider.get());
  }

  public static Converter.Factory provideConverterFactory(DeserializationModule instance,
      Moshi moshi) {
    // A null factory from the module raises a NullPointerException here instead of being handed on
    // to whatever consumes it.
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory(moshi));
  }
}
