/*
 * Builds the OkHttp Cache from an Android Context and a NetworkConfig through
 * NetworkModule.provideCache. This Cache is one of the inputs both OkHttpClient providers take.
 */
package com.callevik.android.network.di;

import android.content.Context;

import com.callevik.android.network.config.NetworkConfig;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvideCacheFactory implements Provider<Cache> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  /**
   * Context and config come from separate providers and are resolved in that order within get().
   */
  private final Provider<NetworkConfig> configProvider;

  public NetworkModule_ProvideCacheFactory(NetworkModule module, Provider<Context> contextProvider,
      Provider<NetworkConfig> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Cache get() {
    // A null Cache from the module throws here, so a client is never built with a missing cache
    // dependency.
    return provideCache(module, contextProvider.get(), configProvider.get());
  }

  public static Cache provideCache(NetworkModule instance, Context context, NetworkConfig config) {
    return Preconditions.checkNotNullFromProvides(instance.provideCache(context, config));
  }
}
