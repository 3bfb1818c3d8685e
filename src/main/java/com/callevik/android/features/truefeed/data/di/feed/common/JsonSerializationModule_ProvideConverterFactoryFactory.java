/*
 * Supplies a Retrofit Converter.Factory built by JsonSerializationModule from a Moshi instance.
 * The Moshi is fetched from its provider on every get() call.
 */
package com.callevik.android.features.truefeed.data.di.feed.common;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class JsonSerializationModule_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  @Override
  public Converter.Factory get() {
    return provideConverterFactory(instance, moshiProvider.get());
  }

  private final JsonSerializationModule instance;

  private final Provider<Moshi> moshiProvider;

  public JsonSerializationModule_ProvideConverterFactoryFactory(JsonSerializationModule instance,
      Provider<Moshi> moshiProvider) {
    this.instance = instance;
    this.moshiProvider = moshiProvider;
  }

  public static Converter.Factory provideConverterFactory(JsonSerializationModule instance,
      Moshi moshi) {
    // A null from the module throws a NullPointerException here instead of being handed to
    // Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory(moshi));
  }
}
