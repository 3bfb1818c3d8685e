package com.callevik.android.integrations.onesignal;

import android.content.Context;

import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for RequestNotificationPermissionOneSignal; each get call reads the logger, the
 * app context and the app id from their providers.
 */
public final class RequestNotificationPermissionOneSignal_Factory implements Factory<RequestNotificationPermissionOneSignal> {
  private final Provider<Logger> loggerProvider;

  private final Provider<Context> appContextProvider;

  /**
   * A plain String binding, so the OneSignal app id has to be told apart from other string
   * bindings by a qualifier.
   */
  private final Provider<String> oneSignalAppIdProvider;

  public RequestNotificationPermissionOneSignal_Factory(Provider<Logger> loggerProvider,
      Provider<Context> appContextProvider, Provider<String> oneSignalAppIdProvider) {
    this.loggerProvider = loggerProvider;
    this.appContextProvider = appContextProvider;
    this.oneSignalAppIdProvider = oneSignalAppIdProvider;
  }

  @Override
  public RequestNotificationPermissionOneSignal get() {
    return newInstance(loggerProvider.get(), appContextProvider.get(), oneSignalAppIdProvider.get());
  }

  public static RequestNotificationPermissionOneSignal_Factory create(
      Provider<Logger> loggerProvider, Provider<Context> appContextProvider,
      Provider<String> oneSignalAppIdProvider) {
    return new RequestNotificationPermissionOneSignal_Factory(loggerProvider, appContextProvider, oneSignalAppIdProvider);
  }

  /**
   * Direct constructor path that needs no providers; argument order must follow the target
   * constructor.
   */
  public static RequestNotificationPermissionOneSignal newInstance(Logger logger,
      Context appContext, String oneSignalAppId) {
    return new RequestNotificationPermissionOneSignal(logger, appContext, oneSignalAppId);
  }
}
