/*
 * Supplies what is needed to show push notifications: the system NotificationManager, and a
 * NotificationPresenter that combines it with a deep-link intent factory, the application context,
 * logging, the app label and application info. PushNotificationServiceLogicModule consumes the
 * presenter.
 */
package com.callevik.android.pushnotifications.di

import android.app.NotificationManager
import android.content.Context
import com.callevik.android.pushnotifications.data.GetApplicationInfo
import com.callevik.android.pushnotifications.presentation.NotificationPresenter
import com.callevik.android.pushnotifications.presentation.PushNotificationDeeplinkIntentFactory
import com.callevik.platform.logger.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

/**
 * Provides Push Notifications related dependencies
 */
@InstallIn(SingletonComponent::class)
@Module
class PushNotificationsPresentationModule {

    /**
     * Looks up the system service from the application context on every request; the cast expects
     * NOTIFICATION_SERVICE to yield a NotificationManager.
     */
    @Provides
    fun providecontextNotificationManager(@ApplicationContext context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The app label String must be bound elsewhere under exactly the name app_label, because a
     * bare String cannot otherwise be told apart.
     */
    @Provides
    fun provideNotificationsPresenter(
        pushNotificationDeeplinkIntentFactory: PushNotificationDeeplinkIntentFactory,
        @ApplicationContext context: Context,
        notificationManager: NotificationManager,
        logger: Logger,
        @Named("app_label") appLabel: String,
        getApplicationInfo: GetApplicationInfo,
    ): NotificationPresenter {
        return NotificationPresenter(
            pushNotificationDeeplinkIntentFactory = pushNotificationDeeplinkIntentFactory,
            context = context,
            notificationManager = notificationManager,
            logger = logger,
            appLabel = appLabel,
            getApplicationInfo = getApplicationInfo,
        )
    }
}
