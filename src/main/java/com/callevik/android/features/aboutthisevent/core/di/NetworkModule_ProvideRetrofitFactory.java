/*
 * Returns the Retrofit built by NetworkModule.provideRetrofit from a Retrofit and a
 * Converter.Factory. Each get() resolves both providers before calling the module, Retrofit first
 * and then the converter factory. A null result throws in Preconditions.checkNotNullFromProvides.
 * No instance is kept between calls.
 */
package com.callevik.android.features.aboutthisevent.core.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Provider<Retrofit> {
  private final NetworkModule module;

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
    return provideRetrofit(module, retrofitProvider.get(), converterFactoryProvider.get());
  }

  public static Retrofit provideRetrofit(NetworkModule instance, Retrofit retrofit,
      Converter.Factory converterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(retrofit, converterFactory));
  }
}
