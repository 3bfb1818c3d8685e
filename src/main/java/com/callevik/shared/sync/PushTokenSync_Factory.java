/*
 * Produces PushTokenSync objects for Dagger, wiring in an IsValidPushTokenRegistration and a
 * Logger. The providers are stored at construction and queried only inside get(), which passes one
 * value from each to newInstance. DeletePushToken and UpdatePushToken both receive PushTokenSync
 * as their first dependency.
 */
package com.callevik.shared.sync;

import com.callevik.platform.logger.Logger;
import com.callevik.shared.push.di.IsValidPushTokenRegistration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushTokenSync_Factory implements Factory<PushTokenSync> {
  private final Provider<IsValidPushTokenRegistration> isValidPushTokenRegistrationProvider;

  private final Provider<Logger> loggerProvider;

  public PushTokenSync_Factory(
      Provider<IsValidPushTokenRegistration> isValidPushTokenRegistrationProvider,
      Provider<Logger> loggerProvider) {
    this.isValidPushTokenRegistrationProvider = isValidPushTokenRegistrationProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PushTokenSync get() {
    // The registration check is resolved before the logger because arguments are evaluated left to
    // right.
    return newInstance(isValidPushTokenRegistrationProvider.get(), loggerProvider.get());
  }

  /**
   * Unlike the holder-backed factory for the deeplink intent, every call here allocates a new
   * factory around the given providers.
   */
  public static PushTokenSync_Factory create(
      Provider<IsValidPushTokenRegistration> isValidPushTokenRegistrationProvider,
      Provider<Logger> loggerProvider) {
    return new PushTokenSync_Factory(isValidPushTokenRegistrationProvider, loggerProvider);
  }

  /**
   * Direct construction path for callers that already have a validity check and a logger.
   */
  public static PushTokenSync newInstance(IsValidPushTokenRegistration isValidPushTokenRegistration,
      Logger logger) {
    return new PushTokenSync(isValidPushTokenRegistration, logger);
  }
}
