/*
 * Wires the logic object behind PushNotificationService from job scheduling, message parsing,
 * notification display, analytics, logging and the NotifyUnreadNotification use case, all resolved
 * from the singleton graph. The parser comes from PushNotificationsDataModule, the presenter from
 * PushNotificationsPresentationModule and the job manager from PushNotificationsJobModule.
 */
package com.callevik.android.pushnotifications.di

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.pushnotifications.data.RemoteMessageParser
import com.callevik.android.pushnotifications.data.service.PushNotificationService
import com.callevik.android.pushnotifications.domain.job.NotificationsJobManager
import com.callevik.android.pushnotifications.domain.usecase.NotifyUnreadNotification
import com.callevik.android.pushnotifications.presentation.NotificationPresenter
import com.callevik.platform.logger.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Provides dependencies for [PushNotificationService].
 */
@Module
@InstallIn(SingletonComponent::class)
class PushNotificationServiceLogicModule {

    @Provides
    fun providePushNotificationService(
        jobManager: NotificationsJobManager,
        remoteMessageParser: RemoteMessageParser,
        notificationPresenter: NotificationPresenter,
        analytics: Analytics,
        develytics: Develytics,
        logger: Logger,
        notifyUnreadNotification: NotifyUnreadNotification,
    ): PushNotificationService.PushNotificationServiceLogic {
        // Arguments are passed by position, so a reordering of the constructor's parameters must
        // be repeated here; the seven types all differ, so a mismatch fails to compile rather than
        // silently swapping values.
        return PushNotificationService.PushNotificationServiceLogic(
            jobManager,
            remoteMessageParser,
            notificationPresenter,
            analytics,
            develytics,
            logger,
            notifyUnreadNotification,
        )
    }
}
