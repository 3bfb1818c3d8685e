/*
 * Supplies the delegate that PushNotificationReceiver uses, assembled from the graph's Logger and
 * Analytics, so the receiver does not build its own dependencies.
 */
package com.callevik.android.pushnotifications.di

import com.callevik.android.analytics.Analytics
import com.callevik.android.pushnotifications.data.receiver.PushNotificationReceiver
import com.callevik.platform.logger.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class PushNotificationReceiverDelegateModule {
    /**
     * There is no scope annotation, so Hilt builds a new delegate each time one is requested.
     */
    @Provides
    fun providePushNotificationReceiverDelegate(
        logger: Logger,
        analytics: Analytics,
    ): PushNotificationReceiver.PushNotificationReceiverDelegate {
        return PushNotificationReceiver.PushNotificationReceiverDelegate(
            logger = logger,
            analytics = analytics,
        )
    }
}
