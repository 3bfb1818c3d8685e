/*
 * Sends a device's push registration to the backend. registerToken switches to the injected
 * dispatcher and packs its arguments into a PushTokenRegistrationRequest, which holds a
 * PushTokenRegistration with a nested PushNotificationTokens. It then hands the PushApi call to
 * ApiCallProcessor and returns that call's Either result.
 */
package com.callevik.android.pushnotifications.data.datasource

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor
import com.callevik.android.pushnotifications.data.api.PushApi
import com.callevik.android.pushnotifications.data.datasource.dto.PushNotificationTokens
import com.callevik.android.pushnotifications.data.datasource.dto.PushTokenRegistration
import com.callevik.android.pushnotifications.data.datasource.dto.PushTokenRegistrationRequest

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class PushNotificationsNetworkDatasource(
    private val pushApi: PushApi,
    private val apiCallProcessor: ApiCallProcessor,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Every argument is nullable and passed through unchanged, so a null reaches the request as a
     * null field. Several names differ from their request keys: deviceType goes to device_name,
     * deviceToken to device_id, pushToken to push_transport and buildNumber to app_version.
     */
    suspend fun registerToken(
        deviceType: String?,
        deviceToken: String?,
        pushToken: String?,
        locale: String?,
        timeZone: String?,
        osVersion: String?,
        buildNumber: String?,
        application: String?,
        ebPublicUserId: String?,
        nativeToken: String?,
        oneSignalId: String?,
        status: String?,
    ): Either<NetworkFailure, Unit> = withContext(dispatcher) {
        // The API call is wrapped in apiBlock rather than made here, so awaitResponse decides when
        // it runs and how its outcome becomes the Either.
        apiCallProcessor.awaitResponse(
            apiBlock = {
                pushApi.registerPushDevice(
                    PushTokenRegistrationRequest(
                        push_device = PushTokenRegistration(
                            device_name = deviceType,
                            device_id = deviceToken,
                            push_transport = pushToken,
                            locale_identifier = locale,
                            time_zone_id = timeZone,
                            os_version = osVersion,
                            app_version = buildNumber,
                            application = application,
                            eb_user_id = ebPublicUserId,
                            push_tokens = PushNotificationTokens(
                                push_token = nativeToken,
                                onesignal_id = oneSignalId,
                            ),
                            event_id = status,
                        ),
                    ),
                )
            },
        )
    }
}
