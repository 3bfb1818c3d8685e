/*
 * Registers a device push token with the backend, limited by a stored PUSH_TOKEN refresh timeout.
 * updatePushToken uses the given token, or asks Firebase Messaging for one when it is null or
 * empty. registerNewToken then starts a background sync only when force is set or a refresh is
 * due. The sync checks the injected registration rule, skips work under tests, sends the request
 * and marks the refresh completed so later calls wait for the timeout again.
 */
package com.callevik.shared.sync

import android.content.Context
import com.callevik.android.language.core.feature.Feature
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.RefreshUtils
import com.callevik.legacy.common.utilities.RefreshUtils.Timeout
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.network.push.PushService
import com.callevik.legacy.network.utilities.networking.StandaloneCoroutineScope
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.networking.synchronizeInBackground
import com.callevik.legacy.network.utilities.transport.ArgumentsException
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.platform.logger.Logger
import com.callevik.shared.push.di.IsValidPushTokenRegistration
import com.google.firebase.messaging.FirebaseMessaging
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch

class PushTokenSync @Inject constructor(
    private val isValidPushTokenRegistration: IsValidPushTokenRegistration,
    private val logger: Logger
) {

    private fun syncInBackground(
        context: Context,
        pushService: PushService,
        token: String,
        status: String,
        userId: String?,
        oneSignalId: String
    ) = StandaloneCoroutineScope().launch {
        synchronizeInBackground("PushTokenSync.syncInBackground") {
            // The rule receives true only when status equals the INACTIVE value. A false result
            // stops the sync before the test check, so the skipped attempt is logged even in tests
            // and the refresh is not marked completed.
            val isInvalidRegistration = !isValidPushTokenRegistration(status.isStatusDeactivate())
            if (isInvalidRegistration) {
                logNoPushRegistration(token, status, userId, oneSignalId)
                return@synchronizeInBackground
            }
            if (TestUtils.isRunningTests) {
                ELog.i("in tests")
                return@synchronizeInBackground
            }

            // Only the first and last five characters of the token are logged, so "abcdefghijkl"
            // appears as "abcde...hijkl". A token under ten characters shows whole or overlapping.
            logger.e(TAG,
                "Registering Push Token. Token: ${token.take(5)}...${token.takeLast(5)}," +
                    " status: $status, userId: $userId, oneSignalId: $oneSignalId"
            )
            try {
                // A null result from registerPushToken sends nothing but still reaches the refresh
                // mark below.
                pushService.registerPushToken(
                    token = token,
                    status = status,
                    userId = userId,
                    oneSignalPlayerId = oneSignalId
                )?.let { call -> suspendingNetworkCall { call.execute() } }
            } catch (ex: ConnectionException) {
                // ConnectionException failures are logged and swallowed, so the timeout is still
                // marked completed. Other exception types leave this block before the mark.
                if (ex is ArgumentsException && ex.isInvalid("registration.timezone")) {
                    ELog.e("Failed to push invalid timezone ${TimeZone.getDefault().id}", ex)
                } else {
                    ELog.w("error pushing token", ex)
                }
            }
            RefreshUtils.markRefreshCompleted(context, Timeout.PUSH_TOKEN)
        }
    }

    private fun String.isStatusDeactivate(): Boolean {
        return this == PushTokenStatus.INACTIVE.value
    }

    private fun logNoPushRegistration(token: String, status: String, userId: String?, oneSignalId: String) {
        logger.e(TAG,
                "No Registering Push Token. Token: ${token.take(5)}...${token.takeLast(5)}," +
                        " status: $status, userId: $userId, oneSignalId: $oneSignalId"
        )
    }

    fun updatePushToken(
        context: Context,
        pushService: PushService,
        token: String?,
        force: Boolean,
        status: String = PushTokenStatus.ACTIVE.value,
        userId: String?,
        oneSignalId: String
    ) {
        // Only a successful Firebase token fetch continues; a failed fetch registers nothing.
        if (token.isNullOrEmpty()) {
            FirebaseMessaging.getInstance().token.addOnSuccessListener {
                registerNewToken(context, force, pushService, it, status, userId, oneSignalId)
            }
        } else {
            registerNewToken(context, force, pushService, token, status, userId, oneSignalId)
        }
    }

    private fun registerNewToken(
        context: Context,
        force: Boolean,
        pushService: PushService,
        validatedToken: String,
        status: String,
        userId: String?,
        oneSignalId: String
    ) {
        val needsRefresh = RefreshUtils.needsRefresh(context, Timeout.PUSH_TOKEN)
        if (force || needsRefresh) {
            // The application context is passed so the background job does not hold the caller's
            // context.
            syncInBackground(
                context = context.applicationContext,
                pushService = pushService,
                token = validatedToken,
                status = status,
                userId = userId,
                oneSignalId = oneSignalId
            )
        }
    }

    companion object {
        private val TAG: String = Feature.PushNotifications.name
    }
}
