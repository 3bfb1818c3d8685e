/*
 * Supplies a Retrofit Converter.Factory by passing a Moshi instance to
 * DeserializationModule.provideConverterFactory. The Moshi comes from an injected provider
 * resolved at each get(). The static helper applies the same non-null check as the other
 * module-backed factories, so a null converter factory fails at this point instead of being handed
 * on.
 */
package com.callevik.android.features.eventdetail.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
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

  public static Converter.Factory provideConverterFactory(DeserializationModule instance, Moshi moshi) {
    // Throws NullPointerException if provideConverterFactory returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory(moshi));
  }
}
