/*
 * Creates DeepLinkPreprocessor for Dagger. Each get() takes a Logger from the stored provider and
 * passes it to the constructor through newInstance.
 */
package com.callevik.attendee.rebranding.deeplink;

import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkPreprocessor_Factory implements Factory<DeepLinkPreprocessor> {
  private final Provider<Logger> loggerProvider;

  public DeepLinkPreprocessor_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DeepLinkPreprocessor get() {
    return newInstance(loggerProvider.get());
  }

  /**
   * This only wraps the provider, and no Logger is requested until get() runs.
   */
  public static DeepLinkPreprocessor_Factory create(Provider<Logger> loggerProvider) {
    return new DeepLinkPreprocessor_Factory(loggerProvider);
  }

  public static DeepLinkPreprocessor newInstance(Logger logger) {
    return new DeepLinkPreprocessor(logger);
  }
}
