/*
 * Builds the UpdatePushToken use case from five collaborators: the registration validator, the
 * PushNotificationsRepository, the PushTokenNeedsUpdate and PushTokenUpdated use cases, and a
 * Logger. get() resolves them in that order and forwards them to the module's
 * provideUpdatePushToken$push_notifications_attendeePlaystoreRelease method, whose full name,
 * suffix included, must match the module's. The validator type is the one the
 * ValidatePushTokenRegistration factory builds from user-id, player-id and vendor-status lookups.
 */
package com.callevik.android.pushnotifications.di;

import com.callevik.android.pushnotifications.domain.repository.PushNotificationsRepository;
import com.callevik.android.pushnotifications.domain.usecase.PushTokenNeedsUpdate;
import com.callevik.android.pushnotifications.domain.usecase.PushTokenUpdated;
import com.callevik.android.pushnotifications.domain.usecase.UpdatePushToken;
import com.callevik.android.pushnotifications.domain.usecase.ValidatePushTokenRegistration;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdatePushTokenModule_ProvideUpdatePushToken$push_notifications_attendeePlaystoreReleaseFactory implements Provider<UpdatePushToken> {
  private final UpdatePushTokenModule module;

  /**
   * Supplies the validator built from user id, player id and vendor-status lookups.
   */
  private final Provider<ValidatePushTokenRegistration> validatePushTokenRegistrationProvider;

  private final Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider;

  /**
   * This is paired with PushTokenUpdated; both are handed to the module next to the repository.
   */
  private final Provider<PushTokenNeedsUpdate> pushTokenNeedsUpdateProvider;

  private final Provider<PushTokenUpdated> pushTokenUpdatedProvider;

  private final Provider<Logger> loggerProvider;

  public UpdatePushTokenModule_ProvideUpdatePushToken$push_notifications_attendeePlaystoreReleaseFactory(
      UpdatePushTokenModule module,
      Provider<ValidatePushTokenRegistration> validatePushTokenRegistrationProvider,
      Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider,
      Provider<PushTokenNeedsUpdate> pushTokenNeedsUpdateProvider,
      Provider<PushTokenUpdated> pushTokenUpdatedProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.validatePushTokenRegistrationProvider = validatePushTokenRegistrationProvider;
    this.pushNotificationsRepositoryProvider = pushNotificationsRepositoryProvider;
    this.pushTokenNeedsUpdateProvider = pushTokenNeedsUpdateProvider;
    this.pushTokenUpdatedProvider = pushTokenUpdatedProvider;
    this.loggerProvider = loggerProvider;
  }

  public static UpdatePushToken provideUpdatePushToken$push_notifications_attendeePlaystoreRelease(
      UpdatePushTokenModule instance, ValidatePushTokenRegistration validatePushTokenRegistration,
      PushNotificationsRepository pushNotificationsRepository,
      PushTokenNeedsUpdate pushTokenNeedsUpdate, PushTokenUpdated pushTokenUpdated,
      Logger logger) {
    // The five arguments are positional. A null use case throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdatePushToken$push_notifications_attendeePlaystoreRelease(validatePushTokenRegistration, pushNotificationsRepository, pushTokenNeedsUpdate, pushTokenUpdated, logger));
  }

  @Override
  public UpdatePushToken get() {
    // All five providers are consulted on every call, and this factory does no caching.
    return provideUpdatePushToken$push_notifications_attendeePlaystoreRelease(module, validatePushTokenRegistrationProvider.get(), pushNotificationsRepositoryProvider.get(), pushTokenNeedsUpdateProvider.get(), pushTokenUpdatedProvider.get(), loggerProvider.get());
  }
}
