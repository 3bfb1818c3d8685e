/*
 * Provider of a Retrofit Converter.Factory that DeserializationModule builds from a Moshi
 * instance. get() first pulls a Moshi from moshiProvider and then hands it to the static
 * provideConverterFactory, which calls the module.
 */
package com.callevik.android.features.socialgraph.core.data.di;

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
    // A Moshi is requested and the module method runs on every get(), since nothing is stored
    // between calls.
    return provideConverterFactory(module, moshiProvider.get());
  }

  public static Converter.Factory provideConverterFactory(DeserializationModule instance, Moshi moshi) {
    // A null factory from the module raises a NullPointerException here instead of reaching
    // Retrofit setup.
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory(moshi));
  }
}
