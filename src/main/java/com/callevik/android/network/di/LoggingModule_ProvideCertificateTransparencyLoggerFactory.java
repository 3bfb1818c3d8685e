/*
 * Produces the CertificateTransparencyLogger by giving a Develytics, drawn from its own provider,
 * to LoggingModule.provideCertificateTransparencyLogger. The result feeds the CTLogger provider,
 * so this class sits one step earlier in that chain.
 */
package com.callevik.android.network.di;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.network.logging.CertificateTransparencyLogger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoggingModule_ProvideCertificateTransparencyLoggerFactory implements Provider<CertificateTransparencyLogger> {
  private final LoggingModule module;

  /**
   * Queried afresh on every get(). Scoping of the Develytics value is decided by that provider.
   */
  private final Provider<Develytics> develyticsProvider;

  public LoggingModule_ProvideCertificateTransparencyLoggerFactory(LoggingModule module,
      Provider<Develytics> develyticsProvider) {
    this.module = module;
    this.develyticsProvider = develyticsProvider;
  }

  @Override
  public CertificateTransparencyLogger get() {
    // Delegates through the static method so that the null check is applied whether it is reached
    // here or called directly.
    return provideCertificateTransparencyLogger(module, develyticsProvider.get());
  }

  public static CertificateTransparencyLogger provideCertificateTransparencyLogger(
      LoggingModule instance, Develytics develytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideCertificateTransparencyLogger(develytics));
  }
}
