/*
 * Answers whether a push channel id is enabled by delegating directly to the repository's local
 * check; the constructor is injectable.
 */
package com.callevik.android.pushnotifications.domain.usecase

import com.callevik.android.pushnotifications.domain.repository.PushNotificationsRepository
import javax.inject.Inject

class IsPushChannelEnabled @Inject constructor(
    private val pushNotificationsRepository: PushNotificationsRepository,
) {

    suspend operator fun invoke(id: String): Boolean = pushNotificationsRepository.isPushChannelEnabled(id)
}
