package com.callevik.tickets.data.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Converter;

public final class DeserializationModule_ProvideConverterFactoryFactory implements Provider {
  /**
   * Retrofit converter backed by the given Moshi; the module's result must be non-null or
   * provisioning throws.
   */
  public static Converter.Factory provideConverterFactory(DeserializationModule instance,
      Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory(moshi));
  }
}
