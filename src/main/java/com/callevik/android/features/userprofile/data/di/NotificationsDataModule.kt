package com.callevik.android.features.userprofile.data.di

import com.callevik.android.features.userprofile.data.repository.NotificationsRepository
import com.callevik.android.features.userprofile.data.repository.impl.NotificationsRepositoryImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class NotificationsDataModule {

    /**
     * Every injection of the interface receives the single shared implementation instance, since
     * the binding is scoped as a singleton.
     */
    @Binds
    @Singleton
    abstract fun bindsNotificationRepository(notificationsRepositoryImpl: NotificationsRepositoryImpl): NotificationsRepository
}
