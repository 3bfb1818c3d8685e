/*
 * Asks for push notification permission through the OneSignal SDK and passes the grant result
 * straight to the caller's callback. If the SDK throws an Error instead, the callback receives
 * false, so callers get a denial rather than a crash.
 */
package com.callevik.android.integrations.onesignal

import com.callevik.android.language.core.feature.Feature
import com.callevik.android.pushnotifications.domain.usecase.RequestNotificationPermission
import com.callevik.platform.logger.Logger
import com.onesignal.OneSignal
import javax.inject.Inject

class RequestNotificationPermissionOneSignal @Inject constructor(
    private val logger: Logger
) : RequestNotificationPermission {

    override fun invoke(onResponse: (Boolean) -> Unit) {
        logger.d(Feature.Permissions.name, "promptForPushNotifications.")
        try {
            OneSignal.promptForPushNotifications(false) { isGranted ->
                onResponse(
                    isGranted
                )
            }
        } catch (e: Error) {
            // OneSignal throws an Error when prompting before initialization
            logger.d(Feature.Permissions.name, "One Signal not initialized yet.")
            // Reports denial so the caller still gets an answer when the prompt never ran.
            onResponse(false)
        }
    }
}
