/*
 * Turns a Moshi instance into the Retrofit Converter.Factory produced by
 * DeserializationModule.provideConverterFactory. get() resolves Moshi from its provider on each
 * call. A null module result is rejected through Preconditions.checkNotNullFromProvides.
 */
package com.callevik.android.features.aboutthisevent.core.di;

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
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory(moshi));
  }
}
