/*
 * Supplies a Retrofit built by NetworkModule from two inputs: an existing Retrofit, appRetrofit,
 * and a Converter.Factory. Both providers are queried on each get() call, appRetrofit first.
 */
package com.callevik.android.features.truefeed.data.di.feed.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return provideRetrofit(instance, appRetrofitProvider.get(), converterFactoryProvider.get());
  }

  private final NetworkModule instance;

  private final Provider<Retrofit> appRetrofitProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule instance,
      Provider<Retrofit> appRetrofitProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.instance = instance;
    this.appRetrofitProvider = appRetrofitProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  public static Retrofit provideRetrofit(NetworkModule instance, Retrofit appRetrofit,
      Converter.Factory converterFactory) {
    // How the two inputs are combined is decided by NetworkModule.provideRetrofit. This method
    // only forwards them and throws a NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(appRetrofit, converterFactory));
  }
}
