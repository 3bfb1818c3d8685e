/*
 * Binds the ObservePushChannelPreferences use case into the application-wide Hilt graph, built
 * from whichever PushNotificationsRepository the graph supplies.
 */
package com.callevik.android.pushnotifications.di

import com.callevik.android.pushnotifications.domain.repository.PushNotificationsRepository
import com.callevik.android.pushnotifications.domain.usecase.ObservePushChannelPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ObservePushChannelPreferencesModule {

    /**
     * This provider is unscoped, so each injection site gets a fresh use case wrapping its own
     * repository instance.
     */
    @Provides
    fun provideObservePushChannelPreferences(
        pushNotificationsRepository: PushNotificationsRepository,
    ): ObservePushChannelPreferences = ObservePushChannelPreferences(pushNotificationsRepository)
}
