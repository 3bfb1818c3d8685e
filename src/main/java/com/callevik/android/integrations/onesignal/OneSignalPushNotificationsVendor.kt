/*
 * Sets up the One Signal SDK when init is called, unless the injected IsBrazeVendorEnabled check
 * returns true, in which case it only logs and never touches the SDK. When set up, it sets log
 * levels, context, an opened-notification handler and the app ID, then calls observeUser.
 * observeUser launches a coroutine in appScope that mirrors each user ID from ObserveCurrentUserId
 * into One Signal's external user ID. That coroutine's Job is the only mutable state.
 */
package com.callevik.android.integrations.onesignal

import android.content.Context
import com.callevik.android.integrations.onesignal.di.IsBrazeVendorEnabled
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.pushnotifications.domain.vendor.PushNotificationsVendor
import com.callevik.platform.logger.Logger
import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A manager that initializes and configures the One Signal SDK and interfaces with it.
 */
class OneSignalPushNotificationsVendor(
    private val appContext: Context,
    private val oneSignalAppId: String,
    private val observeCurrentUserId: ObserveCurrentUserId,
    private val isBrazeVendorEnabled: IsBrazeVendorEnabled,
    private val appScope: CoroutineScope,
    internal val logger: Logger
) : PushNotificationsVendor {

    /**
     * Kept so that a repeated observeUser call cancels the earlier collector instead of leaving
     * two running.
     */
    private var currentUserCollectionJob: Job? = null

    override fun init() {
        if (isBrazeVendorEnabled()) {
            logger.d(
                Feature.PushNotifications.name,
                "Braze feature flag enabled, skipping One Signal initialization."
            )
        } else {
            // Verbose logcat output, no visual alerts
            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
            OneSignal.initWithContext(appContext)

            OneSignal.setNotificationOpenedHandler { result ->
                logger.i(TAG, result.toString())
            }
            OneSignal.setAppId(oneSignalAppId)
            observeUser()
            logger.i(TAG, "One Signal initialized.")
        }
    }

    private fun observeUser() {
        currentUserCollectionJob?.cancel()
        currentUserCollectionJob = appScope.launch {
            // Collects until appScope or the job is cancelled; for example, emissions "a", null
            // set the ID to "a" and then remove it.
            observeCurrentUserId().collect { userId ->
                if (userId != null) {
                    OneSignal.setExternalUserId(userId)
                    logger.i(TAG, "Setting One Signal external id to $userId.")
                } else {
                    OneSignal.removeExternalUserId()
                    logger.i(TAG, "Removing One Signal external id.")
                }
            }
        }
    }

    private companion object {
        private val TAG = Feature.PushNotifications.name
    }
}
