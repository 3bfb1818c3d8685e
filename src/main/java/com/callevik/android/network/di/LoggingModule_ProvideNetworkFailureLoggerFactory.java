/*
 * Builds the NetworkLogger through LoggingModule.provideNetworkFailureLogger from a Moshi and a
 * Develytics, each taken from its own provider. The same NetworkLogger binding is consumed by the
 * call-wrapper and Either call-adapter providers.
 */
package com.callevik.android.network.di;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.network.logging.NetworkLogger;
import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoggingModule_ProvideNetworkFailureLoggerFactory implements Provider<NetworkLogger> {
  private final LoggingModule module;

  /**
   * Two distinct dependency providers are held. Both are read only inside get().
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<Develytics> develyticsProvider;

  public LoggingModule_ProvideNetworkFailureLoggerFactory(LoggingModule module,
      Provider<Moshi> moshiProvider, Provider<Develytics> develyticsProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.develyticsProvider = develyticsProvider;
  }

  @Override
  public NetworkLogger get() {
    // Java evaluates arguments left to right, so Moshi is resolved before Develytics. If the Moshi
    // provider throws, Develytics is never requested.
    return provideNetworkFailureLogger(module, moshiProvider.get(), develyticsProvider.get());
  }

  public static NetworkLogger provideNetworkFailureLogger(LoggingModule instance, Moshi moshi,
      Develytics develytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkFailureLogger(moshi, develytics));
  }
}
