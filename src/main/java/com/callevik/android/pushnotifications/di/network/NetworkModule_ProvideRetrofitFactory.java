package com.callevik.android.pushnotifications.di.network;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Provider {
  public static Retrofit provideRetrofit(NetworkModule instance, Retrofit backingRetrofit,
      Converter.Factory converterFactory) {
    // Builds the exposed Retrofit from a backing instance plus converter factory; a null from the
    // module throws immediately.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(backingRetrofit, converterFactory));
  }
}
