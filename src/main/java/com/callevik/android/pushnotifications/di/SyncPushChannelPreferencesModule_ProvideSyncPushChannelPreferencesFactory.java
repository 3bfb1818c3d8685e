/*
 * Builds SyncPushChannelPreferences from the PushNotificationsRepository and a
 * NotificationChannelsUpdated use case. Both are resolved from providers and passed to the
 * module's provideSyncPushChannelPreferences method. The observe and update channel-preference
 * factories take the same repository type.
 */
package com.callevik.android.pushnotifications.di;

import com.callevik.android.pushnotifications.domain.repository.PushNotificationsRepository;
import com.callevik.android.pushnotifications.domain.usecase.NotificationChannelsUpdated;
import com.callevik.android.pushnotifications.domain.usecase.SyncPushChannelPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SyncPushChannelPreferencesModule_ProvideSyncPushChannelPreferencesFactory implements Provider<SyncPushChannelPreferences> {
  private final SyncPushChannelPreferencesModule module;

  private final Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider;

  /**
   * This is the second input to the use case and is passed to the module unchanged.
   */
  private final Provider<NotificationChannelsUpdated> notificationChannelsUpdatedProvider;

  public SyncPushChannelPreferencesModule_ProvideSyncPushChannelPreferencesFactory(
      SyncPushChannelPreferencesModule module,
      Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider,
      Provider<NotificationChannelsUpdated> notificationChannelsUpdatedProvider) {
    this.module = module;
    this.pushNotificationsRepositoryProvider = pushNotificationsRepositoryProvider;
    this.notificationChannelsUpdatedProvider = notificationChannelsUpdatedProvider;
  }

  public static SyncPushChannelPreferences provideSyncPushChannelPreferences(
      SyncPushChannelPreferencesModule instance,
      PushNotificationsRepository pushNotificationsRepository,
      NotificationChannelsUpdated notificationChannelsUpdated) {
    // The order follows the module's parameters: repository first, then
    // NotificationChannelsUpdated. A null result yields a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncPushChannelPreferences(pushNotificationsRepository, notificationChannelsUpdated));
  }

  @Override
  public SyncPushChannelPreferences get() {
    // Both providers are queried on every call.
    return provideSyncPushChannelPreferences(module, pushNotificationsRepositoryProvider.get(), notificationChannelsUpdatedProvider.get());
  }
}
