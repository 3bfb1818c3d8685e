/*
 * Supplies the Retrofit instance that NetworkModule produces from a backing Retrofit and a
 * Converter.Factory. Both inputs come from providers held since construction. The static
 * provideRetrofit lets a caller that already has them skip the providers.
 */
package com.callevik.android.pushnotifications.di.network;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> backingRetrofitProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<Retrofit> backingRetrofitProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.backingRetrofitProvider = backingRetrofitProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the backing Retrofit is resolved before the
    // converter factory. No result is cached between calls.
    return provideRetrofit(module, backingRetrofitProvider.get(), converterFactoryProvider.get());
  }

  public static Retrofit provideRetrofit(NetworkModule instance, Retrofit backingRetrofit,
      Converter.Factory converterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(backingRetrofit, converterFactory));
  }
}
