/*
 * Turns a Moshi instance into the Retrofit Converter.Factory defined by JsonSerializationModule.
 * Unlike the providers that build their own module, this one reuses the module passed to its
 * constructor for every get().
 */
package com.callevik.android.network.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Converter;

public final class JsonSerializationModule_ProvideConverterFactoryFactory implements Provider<Converter.Factory> {
  /**
   * The module instance shared by all calls, so any state it keeps carries across requests.
   */
  private final JsonSerializationModule module;

  private final Provider<Moshi> moshiProvider;

  public JsonSerializationModule_ProvideConverterFactoryFactory(JsonSerializationModule module,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Converter.Factory get() {
    // Moshi is resolved first. If the module then returns null, checkNotNullFromProvides throws
    // instead of returning it.
    return provideConverterFactory(module, moshiProvider.get());
  }

  public static Converter.Factory provideConverterFactory(JsonSerializationModule instance,
      Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory(moshi));
  }
}
