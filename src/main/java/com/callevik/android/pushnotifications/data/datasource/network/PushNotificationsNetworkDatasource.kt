/*
 * Sends push-token registration and push-channel preference calls to the backend through
 * `PushApi`. Each method switches to the injected dispatcher, then runs its API call inside
 * `ApiCallProcessor.awaitResponse`, which turns the outcome into an `Either` holding a
 * `NetworkFailure` or the result. The class keeps no mutable state, so its methods are independent
 * of each other.
 */
package com.callevik.android.pushnotifications.data.datasource.network

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor
import com.callevik.android.pushnotifications.data.api.PushApi
import com.callevik.android.pushnotifications.data.datasource.network.dto.PushChannelPreferencesDto
import com.callevik.android.pushnotifications.data.datasource.network.dto.PushNotificationTokens
import com.callevik.android.pushnotifications.data.datasource.network.dto.PushTokenRegistration
import com.callevik.android.pushnotifications.data.datasource.network.dto.PushTokenRegistrationRequest
import com.callevik.android.pushnotifications.data.datasource.network.dto.UpdatePushChannelPreferenceRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PushNotificationsNetworkDatasource(
    private val pushApi: PushApi,
    private val apiCallProcessor: ApiCallProcessor,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * All fields are passed positionally and every one is a `String`, so reordering fields in the
     * DTO constructors would silently swap values rather than fail to compile.
     */
    suspend fun registerToken(
        deviceType: String,
        deviceToken: String,
        pushToken: String,
        locale: String,
        timeZone: String,
        osVersion: String,
        buildNumber: String,
        application: String,
        ebPublicUserId: String,
        nativeToken: String,
        brazeID: String,
        status: String,
    ): Either<NetworkFailure, Unit> = withContext(dispatcher) {
        // The request is built before the call so only the API call runs inside the processor
        val request = PushTokenRegistrationRequest(
            PushTokenRegistration(
                deviceType,
                deviceToken,
                pushToken,
                locale,
                timeZone,
                osVersion,
                buildNumber,
                application,
                ebPublicUserId,
                PushNotificationTokens(
                    nativeToken,
                    brazeID,
                ),
                status,
            ),
        )
        // As the block's last expression, the processor's `Either` becomes this method's return
        // value.
        apiCallProcessor.awaitResponse {
            pushApi.registerPushDevice(request)
        }
    }

    /**
     * The DTO comes back as received, with no mapping to a domain type at this layer.
     */
    suspend fun getPushPreferences(application: String): Either<NetworkFailure, PushChannelPreferencesDto> =
        withContext(dispatcher) {
            apiCallProcessor.awaitResponse {
                pushApi.getPushPreference(application)
            }
        }

    /**
     * The list goes into the request unchanged, so an empty list or repeated channel keys are sent
     * as given.
     */
    suspend fun setPushPreferences(
        application: String,
        preferences: List<Pair<String, Boolean>>,
    ): Either<NetworkFailure, Unit> = withContext(dispatcher) {
        apiCallProcessor.awaitResponse {
            pushApi.setPushPreference(
                UpdatePushChannelPreferenceRequest(
                    application,
                    preferences,
                ),
            )
        }
    }
}
