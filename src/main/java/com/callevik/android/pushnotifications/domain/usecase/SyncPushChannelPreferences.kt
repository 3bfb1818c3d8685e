/*
 * Syncs channel preferences through the repository and, only on success, records the update via
 * NotificationChannelsUpdated before returning the same result.
 */
package com.callevik.android.pushnotifications.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.pushnotifications.domain.model.PushChannelPreference
import com.callevik.android.pushnotifications.domain.repository.PushNotificationsRepository

class SyncPushChannelPreferences(
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val notificationChannelsUpdated: NotificationChannelsUpdated,
) {

    suspend operator fun invoke(): Either<NetworkFailure, List<PushChannelPreference>> =
        when (val either = pushNotificationsRepository.syncPushPreferences()) {
            is Either.Left -> either

            is Either.Right -> {
                // Called before returning so that the stored sync time moves only after a
                // successful fetch; a Left leaves it as it was.
                notificationChannelsUpdated()
                either
            }
        }
}
