/*
 * Assembles the Retrofit that the OrdersApi factory uses from three inputs: an incoming Retrofit,
 * the OkHttpClient and the Converter.Factory, each taken from its own provider. The NetworkModule
 * method combines them, and the result is null-checked.
 */
package com.callevik.tickets.data.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so a call resolves the Retrofit, then the
    // OkHttpClient, then the converter factory; if any provider throws, the providers after it are
    // not called and the module method does not run.
    return provideRetrofit(module,
        retrofitProvider.get(),
        okHttpClientProvider.get(),
        converterFactoryProvider.get());
  }

  /**
   * Static so that callers holding all three dependencies can build the Retrofit without a factory
   * instance; a null result throws a NullPointerException.
   */
  public static Retrofit provideRetrofit(NetworkModule instance, Retrofit retrofit,
      OkHttpClient okHttpClient, Converter.Factory converterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(retrofit, okHttpClient, converterFactory));
  }
}
