/*
 * Builds the ValidatePushTokenRegistration use case from GetUserId, GetPlayerId,
 * GetPushNotificationsVendorStatus and a Logger. These are resolved from providers and passed in
 * that order to the module's provideValidatePushTokenRegistration method. The UpdatePushToken
 * factory takes this type as its first dependency.
 */
package com.callevik.android.pushnotifications.di;

import com.callevik.android.pushnotifications.domain.usecase.GetPlayerId;
import com.callevik.android.pushnotifications.domain.usecase.GetPushNotificationsVendorStatus;
import com.callevik.android.pushnotifications.domain.usecase.GetUserId;
import com.callevik.android.pushnotifications.domain.usecase.ValidatePushTokenRegistration;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ValidatePushTokenRegistrationModule_ProvideValidatePushTokenRegistrationFactory implements Provider<ValidatePushTokenRegistration> {
  private final ValidatePushTokenRegistrationModule module;

  /**
   * This is the same GetUserId type that the job manager factory also takes.
   */
  private final Provider<GetUserId> getUserIdProvider;

  private final Provider<GetPlayerId> getPlayerIdProvider;

  /**
   * The vendor-status lookup is supplied alongside the two id lookups.
   */
  private final Provider<GetPushNotificationsVendorStatus> getPushNotificationsVendorStatusProvider;

  private final Provider<Logger> loggerProvider;

  public ValidatePushTokenRegistrationModule_ProvideValidatePushTokenRegistrationFactory(
      ValidatePushTokenRegistrationModule module, Provider<GetUserId> getUserIdProvider,
      Provider<GetPlayerId> getPlayerIdProvider,
      Provider<GetPushNotificationsVendorStatus> getPushNotificationsVendorStatusProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.getUserIdProvider = getUserIdProvider;
    this.getPlayerIdProvider = getPlayerIdProvider;
    this.getPushNotificationsVendorStatusProvider = getPushNotificationsVendorStatusProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ValidatePushTokenRegistration provideValidatePushTokenRegistration(
      ValidatePushTokenRegistrationModule instance, GetUserId getUserId, GetPlayerId getPlayerId,
      GetPushNotificationsVendorStatus getPushNotificationsVendorStatus, Logger logger) {
    // Parameters are positional: user id, player id, vendor status, then logger. A null result
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideValidatePushTokenRegistration(getUserId, getPlayerId, getPushNotificationsVendorStatus, logger));
  }

  @Override
  public ValidatePushTokenRegistration get() {
    // Each call resolves the four providers again. Whether instances are shared depends on their
    // scoping.
    return provideValidatePushTokenRegistration(module, getUserIdProvider.get(), getPlayerIdProvider.get(), getPushNotificationsVendorStatusProvider.get(), loggerProvider.get());
  }
}
