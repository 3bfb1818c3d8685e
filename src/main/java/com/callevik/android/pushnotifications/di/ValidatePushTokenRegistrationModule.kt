/*
 * Provides ValidatePushTokenRegistration, assembled from the GetUserId, GetPlayerId and
 * GetPushNotificationsVendorStatus use cases plus a logger; UpdatePushToken depends on the result.
 */
package com.callevik.android.pushnotifications.di

import com.callevik.android.pushnotifications.domain.usecase.GetPlayerId
import com.callevik.android.pushnotifications.domain.usecase.GetPushNotificationsVendorStatus
import com.callevik.android.pushnotifications.domain.usecase.GetUserId
import com.callevik.android.pushnotifications.domain.usecase.ValidatePushTokenRegistration
import com.callevik.platform.logger.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Provides dependencies within the scope of [SingletonComponent].
 */
@Module
@InstallIn(SingletonComponent::class)
class ValidatePushTokenRegistrationModule {

    @Provides
    fun provideValidatePushTokenRegistration(
        getUserId: GetUserId,
        getPlayerId: GetPlayerId,
        getPushNotificationsVendorStatus: GetPushNotificationsVendorStatus,
        logger: Logger,
    ): ValidatePushTokenRegistration {
        // Named arguments keep each use case tied to its parameter even if the constructor's order
        // changes. GetUserId is the same binding that PushNotificationsJobModule injects into the
        // job manager.
        return ValidatePushTokenRegistration(
            getUserId = getUserId,
            getPlayerId = getPlayerId,
            getPushNotificationsVendorStatus = getPushNotificationsVendorStatus,
            logger = logger,
        )
    }
}
