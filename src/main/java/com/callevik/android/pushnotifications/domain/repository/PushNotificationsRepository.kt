package com.callevik.android.pushnotifications.domain.repository

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.Failure
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.pushnotifications.domain.model.PushChannelPreference
import kotlinx.coroutines.flow.Flow

/**
 * Repository for the push notifications token and channel preferences
 */
interface PushNotificationsRepository {

    /**
     * Updates the push notifications token
     *
     * @param token the FCM token
     * @param userId will be null for anonymous users, and filled for logged in users
     * @param brazeID will be an actual value for braze enabled users, and null in other case
     * @param active whether the user got or revoked the permission
     * for notifications
     */
    suspend fun updatePushToken(
        token: String?,
        userId: String?,
        brazeID: String?,
        active: Boolean
    ): Either<Failure, Unit>

    /**
     * Fetches and stores all the push notification channels,
     * including the source of truth from the server and local overrides
     */
    suspend fun syncPushPreferences(): Either<NetworkFailure, List<PushChannelPreference>>

    /**
     * @return a flow which emits the list of currently registered push notification channels
     */
    fun observePushPreferences(): Flow<List<PushChannelPreference>>

    /**
     * Sends updates for the push notification channel preferences to the server
     *
     * @param preferences the preferences to update, the primary key being the channel id
     */
    suspend fun setPushPreferences(
        preferences: List<Pair<String, Boolean>>
    ): Either<NetworkFailure, Unit>

    /**
     * Checks if a push channel is enabled locally, based on the local overrides
     *
     * @return whether the push channel is enabled
     */
    suspend fun isPushChannelEnabled(id: String): Boolean
}
