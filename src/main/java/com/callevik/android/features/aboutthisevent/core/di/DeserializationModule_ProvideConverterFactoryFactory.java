package com.callevik.android.features.aboutthisevent.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Converter;

/**
 * Builds the Retrofit converter from the Moshi instance; a null result throws.
 */
public final class DeserializationModule_ProvideConverterFactoryFactory implements Provider<Converter.Factory> {
  public static Converter.Factory provideConverterFactory(DeserializationModule instance,
      Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory(moshi));
  }
}
