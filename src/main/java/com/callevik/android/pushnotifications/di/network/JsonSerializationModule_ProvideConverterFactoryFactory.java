/*
 * Supplies a Retrofit Converter.Factory that JsonSerializationModule builds from a Moshi instance.
 * get() pulls a Moshi from moshiProvider on every call and hands it to the static method. Callers
 * that already hold a Moshi can call that static method directly.
 */
package com.callevik.android.pushnotifications.di.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Converter;

public final class JsonSerializationModule_ProvideConverterFactoryFactory implements Provider {
  private final JsonSerializationModule module;

  private final Provider<Moshi> moshiProvider;

  public JsonSerializationModule_ProvideConverterFactoryFactory(JsonSerializationModule module,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Converter.Factory get() {
    return provideConverterFactory(module, moshiProvider.get());
  }

  public static Converter.Factory provideConverterFactory(JsonSerializationModule instance,
      Moshi moshi) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory(moshi));
  }
}
