/*
 * Builds the EitherCallFactory from a Moshi and a NetworkLogger via
 * NetworkModule.provideEitherCallAdapterFactory. It is handed to the Retrofit provider alongside
 * the default call adapter factory.
 */
package com.callevik.android.network.di;

import com.callevik.android.network.calladapters.EitherCallFactory;
import com.callevik.android.network.logging.NetworkLogger;
import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideEitherCallAdapterFactoryFactory implements Provider<EitherCallFactory> {
  private final NetworkModule module;

  private final Provider<Moshi> moshiProvider;

  /**
   * Supplies the same NetworkLogger binding that the logging call wrapper uses.
   */
  private final Provider<NetworkLogger> loggerProvider;

  public NetworkModule_ProvideEitherCallAdapterFactoryFactory(NetworkModule module,
      Provider<Moshi> moshiProvider, Provider<NetworkLogger> loggerProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EitherCallFactory get() {
    // Moshi is resolved before the logger. A null factory from the module throws instead of
    // reaching Retrofit.
    return provideEitherCallAdapterFactory(module, moshiProvider.get(), loggerProvider.get());
  }

  public static EitherCallFactory provideEitherCallAdapterFactory(NetworkModule instance,
      Moshi moshi, NetworkLogger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideEitherCallAdapterFactory(moshi, logger));
  }
}
