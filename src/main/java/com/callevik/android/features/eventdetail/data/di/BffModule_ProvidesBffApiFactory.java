/*
 * Builds a BffApi for Dagger from BffModule using three dependencies: a Retrofit instance, a
 * GetHost use case and a Retrofit converter factory. get() resolves all three from their providers
 * on each call, in the order Retrofit, GetHost, converter factory. It then hands them to the
 * static method, which calls the module and rejects a null result.
 */
package com.callevik.android.features.eventdetail.data.di;

import com.callevik.android.configuration.environment.usecase.GetHost;
import com.callevik.android.features.eventdetail.data.api.BffApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class BffModule_ProvidesBffApiFactory implements Provider<BffApi> {
  private final BffModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<GetHost> getHostProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public BffModule_ProvidesBffApiFactory(BffModule module,
      Provider<Retrofit> retrofitProvider, Provider<GetHost> getHostProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.getHostProvider = getHostProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public BffApi get() {
    return providesBffApi(module, retrofitProvider.get(), getHostProvider.get(), converterFactoryProvider.get());
  }

  public static BffApi providesBffApi(BffModule instance, Retrofit retrofit, GetHost getHost,
      Converter.Factory converterFactory) {
    // Throws NullPointerException rather than returning null when the module yields no API.
    return Preconditions.checkNotNullFromProvides(instance.providesBffApi(retrofit, getHost, converterFactory));
  }
}
