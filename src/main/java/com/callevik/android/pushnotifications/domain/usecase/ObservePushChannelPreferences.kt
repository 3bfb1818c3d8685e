/*
 * Exposes the repository's flow of push channel preferences unchanged; callers collect it to
 * receive each emitted list of currently registered channels.
 */
package com.callevik.android.pushnotifications.domain.usecase

import com.callevik.android.pushnotifications.domain.model.PushChannelPreference
import com.callevik.android.pushnotifications.domain.repository.PushNotificationsRepository
import kotlinx.coroutines.flow.Flow

class ObservePushChannelPreferences(
    private val pushNotificationsRepository: PushNotificationsRepository,
) {

    operator fun invoke(): Flow<List<PushChannelPreference>> =
        pushNotificationsRepository.observePushPreferences()
}
