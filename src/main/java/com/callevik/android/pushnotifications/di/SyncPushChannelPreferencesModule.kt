/*
 * Registers the SyncPushChannelPreferences use case, built from the push repository and the
 * NotificationChannelsUpdated use case, both resolved from the application-wide graph.
 */
package com.callevik.android.pushnotifications.di

import com.callevik.android.pushnotifications.domain.repository.PushNotificationsRepository
import com.callevik.android.pushnotifications.domain.usecase.NotificationChannelsUpdated
import com.callevik.android.pushnotifications.domain.usecase.SyncPushChannelPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SyncPushChannelPreferencesModule {

    /**
     * This provider is unscoped, so each injection receives a new use case with its own repository
     * instance from PushNotificationsDataModule.
     */
    @Provides
    fun provideSyncPushChannelPreferences(
        pushNotificationsRepository: PushNotificationsRepository,
        notificationChannelsUpdated: NotificationChannelsUpdated
    ): SyncPushChannelPreferences =
        SyncPushChannelPreferences(pushNotificationsRepository, notificationChannelsUpdated)
}
