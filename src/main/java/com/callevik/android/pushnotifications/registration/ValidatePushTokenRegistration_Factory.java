/*
 * Builds ValidatePushTokenRegistration objects for Dagger from four providers: user id, player id,
 * push vendor status and logger. get() pulls one value from each provider and passes them to
 * newInstance, which calls the constructor with the arguments in that same order. create() is the
 * static entry point that wraps the providers. newInstance lets a caller that already holds the
 * four values skip the providers.
 */
package com.callevik.android.pushnotifications.registration;

import com.callevik.android.pushnotifications.di.GetPlayerId;
import com.callevik.android.pushnotifications.di.GetPushNotificationsVendorStatus;
import com.callevik.android.pushnotifications.di.GetUserId;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidatePushTokenRegistration_Factory implements Factory<ValidatePushTokenRegistration> {
  private final Provider<GetUserId> getUserIdProvider;

  private final Provider<GetPlayerId> getPlayerIdProvider;

  private final Provider<GetPushNotificationsVendorStatus> getPushNotificationsVendorStatusProvider;

  private final Provider<Logger> loggerProvider;

  public ValidatePushTokenRegistration_Factory(Provider<GetUserId> getUserIdProvider,
      Provider<GetPlayerId> getPlayerIdProvider,
      Provider<GetPushNotificationsVendorStatus> getPushNotificationsVendorStatusProvider,
      Provider<Logger> loggerProvider) {
    this.getUserIdProvider = getUserIdProvider;
    this.getPlayerIdProvider = getPlayerIdProvider;
    this.getPushNotificationsVendorStatusProvider = getPushNotificationsVendorStatusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ValidatePushTokenRegistration get() {
    // Each call asks every provider again and constructs a new ValidatePushTokenRegistration,
    // since nothing is cached here; any reuse depends on how the providers themselves are bound.
    return newInstance(getUserIdProvider.get(), getPlayerIdProvider.get(), getPushNotificationsVendorStatusProvider.get(), loggerProvider.get());
  }

  public static ValidatePushTokenRegistration_Factory create(
      Provider<GetUserId> getUserIdProvider, Provider<GetPlayerId> getPlayerIdProvider,
      Provider<GetPushNotificationsVendorStatus> getPushNotificationsVendorStatusProvider,
      Provider<Logger> loggerProvider) {
    return new ValidatePushTokenRegistration_Factory(getUserIdProvider, getPlayerIdProvider, getPushNotificationsVendorStatusProvider, loggerProvider);
  }

  /**
   * The argument order must match the ValidatePushTokenRegistration constructor, because all four
   * are passed positionally.
   */
  public static ValidatePushTokenRegistration newInstance(GetUserId getUserId,
      GetPlayerId getPlayerId, GetPushNotificationsVendorStatus getPushNotificationsVendorStatus,
      Logger logger) {
    return new ValidatePushTokenRegistration(getUserId, getPlayerId, getPushNotificationsVendorStatus, logger);
  }
}
