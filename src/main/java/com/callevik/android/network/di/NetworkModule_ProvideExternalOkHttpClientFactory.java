/*
 * Builds an OkHttpClient through NetworkModule.provideExternalOkHttpClient from a NetworkConfig, a
 * Cache, one logging Interceptor and the common interceptor list. It differs from the main client
 * provider in taking a single logging interceptor plus a list, rather than two lists. get()
 * resolves all four inputs, then delegates, with a null client rejected.
 */
package com.callevik.android.network.di;

import com.callevik.android.network.config.NetworkConfig;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.ArrayList;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideExternalOkHttpClientFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<NetworkConfig> configProvider;

  private final Provider<Cache> cacheProvider;

  /**
   * A single Interceptor, kept apart from the list in the field below. The two have different
   * types, so they cannot be swapped by mistake.
   */
  private final Provider<Interceptor> loggingInterceptorProvider;

  /**
   * The list built by the common-interceptors provider, including the authorization and
   * unauthorized interceptors passed into it.
   */
  private final Provider<ArrayList<Interceptor>> commonInterceptorsProvider;

  public NetworkModule_ProvideExternalOkHttpClientFactory(NetworkModule module,
      Provider<NetworkConfig> configProvider, Provider<Cache> cacheProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<ArrayList<Interceptor>> commonInterceptorsProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.commonInterceptorsProvider = commonInterceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments resolve left to right, config, cache, logging interceptor, common list. An
    // exception in any of them stops the later ones from being requested.
    return provideExternalOkHttpClient(module, configProvider.get(), cacheProvider.get(), loggingInterceptorProvider.get(), commonInterceptorsProvider.get());
  }

  public static OkHttpClient provideExternalOkHttpClient(NetworkModule instance,
      NetworkConfig config, Cache cache, Interceptor loggingInterceptor,
      ArrayList<Interceptor> commonInterceptors) {
    return Preconditions.checkNotNullFromProvides(instance.provideExternalOkHttpClient(config, cache, loggingInterceptor, commonInterceptors));
  }
}
