/*
 * Supplies RequestNotificationPermissionOneSignal instances whose only dependency is a Logger;
 * create stores a Logger provider in a new factory, and newInstance calls the constructor
 * directly.
 */
package com.callevik.android.integrations.onesignal;


import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for RequestNotificationPermissionOneSignal; each get call reads the logger from
 * its provider.
 */
public final class RequestNotificationPermissionOneSignal_Factory implements Factory<RequestNotificationPermissionOneSignal> {
  private final Provider<Logger> loggerProvider;

  public RequestNotificationPermissionOneSignal_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RequestNotificationPermissionOneSignal get() {
    // No instance is cached here, so each call builds a new object around whatever logger the
    // provider returns at that time.
    return newInstance(loggerProvider.get());
  }

  public static RequestNotificationPermissionOneSignal_Factory create(
      Provider<Logger> loggerProvider) {
    return new RequestNotificationPermissionOneSignal_Factory(loggerProvider);
  }

  public static RequestNotificationPermissionOneSignal newInstance(Logger logger) {
    return new RequestNotificationPermissionOneSignal(logger);
  }
}
