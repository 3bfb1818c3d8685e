/*
 * Obtains a CTLogger from LoggingModule.provideCTLogger, passing in a
 * CertificateTransparencyLogger from another provider. That logger must be bindable before a
 * CTLogger can be produced, and a null result is rejected.
 */
package com.callevik.android.network.di;

import com.appmattus.certificatetransparency.CTLogger;
import com.callevik.android.network.logging.CertificateTransparencyLogger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoggingModule_ProvideCTLoggerFactory implements Provider<CTLogger> {
  private final LoggingModule module;

  /**
   * Read on each get(), not in the constructor, so building this provider never forces the logger
   * to exist yet.
   */
  private final Provider<CertificateTransparencyLogger> certificateTransparencyLoggerProvider;

  public LoggingModule_ProvideCTLoggerFactory(LoggingModule module,
      Provider<CertificateTransparencyLogger> certificateTransparencyLoggerProvider) {
    this.module = module;
    this.certificateTransparencyLoggerProvider = certificateTransparencyLoggerProvider;
  }

  @Override
  public CTLogger get() {
    // The stored module is reused, and the logger is resolved before the module call. An exception
    // from that provider stops the call before the module is touched.
    return provideCTLogger(module, certificateTransparencyLoggerProvider.get());
  }

  public static CTLogger provideCTLogger(LoggingModule instance,
      CertificateTransparencyLogger certificateTransparencyLogger) {
    return Preconditions.checkNotNullFromProvides(instance.provideCTLogger(certificateTransparencyLogger));
  }
}
