/*
 * Builds the main OkHttpClient through NetworkModule.provideOkHttpClient from a NetworkConfig, a
 * Cache and two interceptor lists. The result is the client the Retrofit provider can receive. The
 * two lists share one type, so their order is carried only by position in the constructor and
 * method signatures.
 */
package com.callevik.android.network.di;

import com.callevik.android.network.config.NetworkConfig;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.ArrayList;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<NetworkConfig> configProvider;

  private final Provider<Cache> cacheProvider;

  /**
   * Both this field and the next are Provider<ArrayList<Interceptor>>. Exchanging them at
   * construction would compile and pass each list in the other's place.
   */
  private final Provider<ArrayList<Interceptor>> interceptorsProvider;

  private final Provider<ArrayList<Interceptor>> networkInterceptorsProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<NetworkConfig> configProvider, Provider<Cache> cacheProvider,
      Provider<ArrayList<Interceptor>> interceptorsProvider,
      Provider<ArrayList<Interceptor>> networkInterceptorsProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolves config, then cache, then the two lists, and hands them to the module in that same
    // order.
    return provideOkHttpClient(module, configProvider.get(), cacheProvider.get(), interceptorsProvider.get(), networkInterceptorsProvider.get());
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, NetworkConfig config,
      Cache cache, ArrayList<Interceptor> interceptors,
      ArrayList<Interceptor> networkInterceptors) {
    // A null client from the module is turned into a NullPointerException, so Retrofit is never
    // built on a missing client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(config, cache, interceptors, networkInterceptors));
  }
}
