/*
 * Wraps a NetworkLogger into the LoggingCallWrapper that LoggingModule builds. That wrapper is
 * what the default call adapter provider needs, so this step must be resolvable before that
 * adapter can be made.
 */
package com.callevik.android.network.di;

import com.callevik.android.network.logging.NetworkLogger;
import com.callevik.android.network.wrapper.LoggingCallWrapper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoggingModule_ProvideLoggingCallWrapperFactory implements Provider<LoggingCallWrapper> {
  private final LoggingModule module;

  /**
   * Supplies the NetworkLogger on demand. Nothing is fetched until get() runs.
   */
  private final Provider<NetworkLogger> loggerProvider;

  public LoggingModule_ProvideLoggingCallWrapperFactory(LoggingModule module,
      Provider<NetworkLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LoggingCallWrapper get() {
    // A null wrapper from the module becomes a NullPointerException rather than a silent null
    // dependency.
    return provideLoggingCallWrapper(module, loggerProvider.get());
  }

  public static LoggingCallWrapper provideLoggingCallWrapper(LoggingModule instance,
      NetworkLogger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingCallWrapper(logger));
  }
}
