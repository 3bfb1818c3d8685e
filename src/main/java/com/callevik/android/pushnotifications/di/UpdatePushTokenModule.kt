/*
 * Builds UpdatePushToken from ValidatePushTokenRegistration, the push repository, the
 * PushTokenNeedsUpdate and PushTokenUpdated use cases and a logger. The validator itself comes
 * from ValidatePushTokenRegistrationModule.
 */
package com.callevik.android.pushnotifications.di

import com.callevik.android.pushnotifications.domain.repository.PushNotificationsRepository
import com.callevik.android.pushnotifications.domain.usecase.PushTokenNeedsUpdate
import com.callevik.android.pushnotifications.domain.usecase.PushTokenUpdated
import com.callevik.android.pushnotifications.domain.usecase.UpdatePushToken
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
class UpdatePushTokenModule {

    /**
     * Marked internal, so Kotlin code outside this module cannot call the provider directly, while
     * Hilt still uses it to build the graph.
     */
    @Provides
    internal fun provideUpdatePushToken(
        validatePushTokenRegistration: ValidatePushTokenRegistration,
        pushNotificationsRepository: PushNotificationsRepository,
        pushTokenNeedsUpdate: PushTokenNeedsUpdate,
        pushTokenUpdated: PushTokenUpdated,
        logger: Logger,
    ): UpdatePushToken {
        // Positional arguments must follow the constructor's parameter order.
        return UpdatePushToken(
            validatePushTokenRegistration,
            pushNotificationsRepository,
            pushTokenNeedsUpdate,
            pushTokenUpdated,
            logger,
        )
    }
}
