/*
 * Provides the NotificationsJobManager used by the push service, binding the interface to
 * DataNotificationsJobManager. The manager is built with the application context, a logger and the
 * GetUserId and GetBrazeId use cases.
 */
package com.callevik.android.pushnotifications.di

import android.content.Context
import com.callevik.android.pushnotifications.data.job.DataNotificationsJobManager
import com.callevik.android.pushnotifications.domain.job.NotificationsJobManager
import com.callevik.android.pushnotifications.domain.usecase.GetBrazeId
import com.callevik.android.pushnotifications.domain.usecase.GetUserId
import com.callevik.platform.logger.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Provides dependencies within the scope of [SingletonComponent].
 */
@Module
@InstallIn(SingletonComponent::class)
class PushNotificationsJobModule {

    @Provides
    fun provideNotificationsJobManager(
        @ApplicationContext context: Context,
        logger: Logger,
        getUserId: GetUserId,
        getBrazeId: GetBrazeId,
    ): NotificationsJobManager {
        // The @ApplicationContext qualifier hands over the application-wide context rather than an
        // activity's. The arguments are positional and must follow the constructor's order.
        return DataNotificationsJobManager(context, logger, getUserId, getBrazeId)
    }
}
