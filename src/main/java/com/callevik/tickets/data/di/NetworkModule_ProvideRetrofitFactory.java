package com.callevik.tickets.data.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Provider {
  /**
   * Builds from an existing Retrofit plus client and converter; the converter from the Moshi
   * provider must be available first.
   */
  public static Retrofit provideRetrofit(NetworkModule instance, Retrofit retrofit,
      OkHttpClient okHttpClient, Converter.Factory converterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(retrofit, okHttpClient, converterFactory));
  }
}
