/*
 * Builds the Retrofit Converter.Factory from a Moshi taken from its provider. The Moshi comes from
 * the Moshi factory, and the resulting converter factory is one of the three inputs to the
 * Retrofit factory.
 */
package com.callevik.tickets.data.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Converter;

public final class DeserializationModule_ProvideConverterFactoryFactory implements Provider {
  private final DeserializationModule module;

  private final Provider<Moshi> moshiProvider;

  public DeserializationModule_ProvideConverterFactoryFactory(DeserializationModule module,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Converter.Factory get() {
    // The provider's Moshi is fetched on each call, so no converter factory is kept between calls.
    return provideConverterFactory(module, moshiProvider.get());
  }

  public static Converter.Factory provideConverterFactory(DeserializationModule instance,
      Moshi moshi) {
    // A null converter factory from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory(moshi));
  }
}
