/*
 * Registers UpdatePushChannelPreferences, whose only dependency is the PushNotificationsRepository
 * interface bound in PushNotificationsDataModule.
 */
package com.callevik.android.pushnotifications.di

import com.callevik.android.pushnotifications.domain.repository.PushNotificationsRepository
import com.callevik.android.pushnotifications.domain.usecase.UpdatePushChannelPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class UpdatePushChannelPreferencesModule {

    /**
     * Each injection gets a new use case and a new repository; separate repository instances share
     * only the single channel-preferences DataStore.
     */
    @Provides
    fun provideUpdatePushChannelPreferences(
        pushNotificationsRepository: PushNotificationsRepository,
    ): UpdatePushChannelPreferences = UpdatePushChannelPreferences(pushNotificationsRepository)
}
