/*
 * Provides the Retrofit Converter.Factory that DeserializationModule builds from a Moshi instance.
 * get() obtains Moshi from its provider and calls the module on every request. The static method
 * can be called directly when a Moshi is already at hand.
 */
package com.callevik.android.features.eventdetails.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class DeserializationModule_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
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

  public static DeserializationModule_ProvideConverterFactoryFactory create(
      DeserializationModule module, Provider<Moshi> moshiProvider) {
    return new DeserializationModule_ProvideConverterFactoryFactory(module, moshiProvider);
  }

  public static Converter.Factory provideConverterFactory(DeserializationModule instance,
      Moshi moshi) {
    // NullPointerException is thrown if the module returns null, so callers never receive a null
    // converter factory.
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory(moshi));
  }
}
