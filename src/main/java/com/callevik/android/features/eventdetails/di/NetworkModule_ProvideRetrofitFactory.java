/*
 * Yields a Retrofit from NetworkModule.provideRetrofit, which takes an already-built Retrofit plus
 * a Converter.Factory, both read from providers when get() runs.
 */
package com.callevik.android.features.eventdetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Supplies the Retrofit passed into the module method, not the one that get() returns.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider, Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on each call, the Retrofit first, and the module result is
    // returned without caching.
    return provideRetrofit(module, retrofitProvider.get(), converterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider, Provider<Converter.Factory> converterFactoryProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, retrofitProvider, converterFactoryProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, Retrofit retrofit,
      Converter.Factory converterFactory) {
    // Null from the module is turned into an exception and is never returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(retrofit, converterFactory));
  }
}
