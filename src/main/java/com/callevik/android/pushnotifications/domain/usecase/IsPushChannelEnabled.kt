package com.callevik.android.pushnotifications.domain.usecase

import com.callevik.android.pushnotifications.domain.repository.PushNotificationsRepository

class IsPushChannelEnabled(
    private val pushNotificationsRepository: PushNotificationsRepository,
) {

    /**
     * Reads only the local overrides and makes no network call.
     */
    suspend operator fun invoke(id: String): Boolean = pushNotificationsRepository.isPushChannelEnabled(id)
}
