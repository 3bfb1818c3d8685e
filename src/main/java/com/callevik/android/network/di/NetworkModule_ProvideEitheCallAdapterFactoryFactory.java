/*
 * Supplies the EitherCallFactory by delegating to the NetworkModule instance held in the factory.
 * get() resolves Moshi and NetworkLogger from their providers and hands both to the static method,
 * which calls the module and rejects a null result.
 */
package com.callevik.android.network.di;

import com.callevik.android.network.calladapters.EitherCallFactory;
import com.callevik.android.network.logging.NetworkLogger;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideEitheCallAdapterFactoryFactory implements Factory<EitherCallFactory> {
  private final NetworkModule module;

  private final Provider<Moshi> moshiProvider;

  private final Provider<NetworkLogger> loggerProvider;

  public NetworkModule_ProvideEitheCallAdapterFactoryFactory(NetworkModule module,
      Provider<Moshi> moshiProvider, Provider<NetworkLogger> loggerProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EitherCallFactory get() {
    // Both providers are asked on each call, Moshi first, and nothing is cached in this factory.
    return provideEitheCallAdapterFactory(module, moshiProvider.get(), loggerProvider.get());
  }

  public static NetworkModule_ProvideEitheCallAdapterFactoryFactory create(NetworkModule module,
      Provider<Moshi> moshiProvider, Provider<NetworkLogger> loggerProvider) {
    return new NetworkModule_ProvideEitheCallAdapterFactoryFactory(module, moshiProvider, loggerProvider);
  }

  /**
   * The static form lets callers that already hold the dependencies skip the factory. The module
   * instance is still required, because the provider method is an instance method.
   */
  public static EitherCallFactory provideEitheCallAdapterFactory(NetworkModule instance,
      Moshi moshi, NetworkLogger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideEitheCallAdapterFactory(moshi, logger));
  }
}
