/*
 * Tells Hilt to supply NotificationsRepositoryImpl wherever NotificationsRepository is injected,
 * within the application-wide singleton component.
 */
package com.callevik.android.features.userprofile.data.di

import com.callevik.android.features.userprofile.data.repository.NotificationsRepository
import com.callevik.android.features.userprofile.data.repository.impl.NotificationsRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class NotificationsDataModule {

    /**
     * The Singleton scope means one implementation instance is shared by every injection point of
     * the interface.
     */
    @Binds
    @Singleton
    abstract fun bindsNotificationRepository(notificationsRepositoryImpl: NotificationsRepositoryImpl): NotificationsRepository
}
