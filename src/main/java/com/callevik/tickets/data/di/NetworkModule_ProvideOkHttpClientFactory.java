/*
 * Produces the OkHttpClient that the Retrofit factory consumes by passing a client from a separate
 * provider to the NetworkModule method, which returns the client handed on.
 */
package com.callevik.tickets.data.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Provider {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call pulls the incoming client from its provider and runs the module method again.
    return provideOkHttpClient(module, okHttpClientProvider.get());
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, OkHttpClient okHttpClient) {
    // A null client from the module method causes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(okHttpClient));
  }
}
