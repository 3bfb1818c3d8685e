/*
 * Sets up OneSignal push messaging only when the feature flag check passes, then keeps OneSignal's
 * external user id matched to the current user id. init sets logging, context, the
 * opened-notification handler and the app id, then starts one collection in appScope. Each emitted
 * id becomes the external id, and a null removes it.
 */
package com.callevik.android.integrations.onesignal

import android.content.Context
import com.callevik.android.push.PushNotificationsInterceptor
import com.callevik.platform.logger.Logger
import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PushNotificationsInterceptorOneSignal(
    private val appContext: Context,
    private val isOneSignalFeatureFlagEnabled: IsOneSignalFeatureFlagEnabled,
    private val oneSignalAppId: String,
    private val observeCurrentUserId: ObserveCurrentUserId,
    private val appScope: CoroutineScope,
    val logger: Logger
) : PushNotificationsInterceptor {

    /**
     * Holds the running collection so that a repeated init cancels the old collector instead of
     * adding a second one.
     */
    private var currentUserCollectionJob: Job? = null

    override fun init() {
        // When the flag is off, nothing is configured and no user collection starts.
        if (isOneSignalFeatureFlagEnabled.invoke()) {
            OneSignal.setLogLevel(
                OneSignal.LOG_LEVEL.VERBOSE,
                OneSignal.LOG_LEVEL.NONE
            )
            OneSignal.initWithContext(appContext)
            OneSignal.setNotificationOpenedHandler { notification ->
                logger.i(TAG, notification.toString())
            }
            OneSignal.setAppId(oneSignalAppId)
            observeUser()
            logger.i(TAG, "One Signal initialized.")
        } else {
            logger.i(TAG, "One Signal not initialized. Feature Flag disabled")
        }
    }

    private fun observeUser() {
        currentUserCollectionJob?.cancel()
        currentUserCollectionJob = appScope.launch {
            // Runs until the flow completes, appScope is cancelled, or a later observeUser call
            // cancels this job.
            observeCurrentUserId.invoke().collect { user ->
                if (user != null) {
                    OneSignal.setExternalUserId(user)
                    logger.i(TAG, "Setting external id to $user.")
                } else {
                    OneSignal.removeExternalUserId()
                    logger.i(TAG, "Removing external id.")
                }
            }
        }
    }

    companion object {
        private const val TAG = "RegisteringPushToken"
    }
}
