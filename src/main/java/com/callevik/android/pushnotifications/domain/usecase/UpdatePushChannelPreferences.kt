/*
 * Sends a list of channel id and enabled pairs to the repository and returns its result unchanged,
 * with no filtering or timestamp recording.
 */
package com.callevik.android.pushnotifications.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.pushnotifications.domain.repository.PushNotificationsRepository

class UpdatePushChannelPreferences(
    private val pushNotificationsRepository: PushNotificationsRepository,
) {

    suspend operator fun invoke(
        preferences: List<Pair<String, Boolean>>,
    ): Either<NetworkFailure, Unit> = pushNotificationsRepository.setPushPreferences(preferences)
}
