package com.callevik.android.integrations.braze

import android.app.Application
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.callevik.android.analytics.Develytics
import com.callevik.android.integrations.braze.develytics.brazeExternalIDAdded
import com.callevik.android.integrations.braze.develytics.brazeExternalIDRemoved
import com.callevik.android.integrations.braze.develytics.brazeSDKInitialized
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.platform.initialization.ApplicationInitializer
import com.callevik.platform.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BrazeApplicationInitializer(
    private val brazeApiKey: String,
    private val observeCurrentUserId: ObserveCurrentUserId,
    private val appScope: CoroutineScope,
    private val logger: Logger,
    private val develytics: Develytics,
) : ApplicationInitializer {
    private var currentUserCollectionJob: Job? = null

    /**
     * Braze.configure must run before observeUser, whose collector calls Braze.getInstance and so
     * depends on this configuration.
     */
    override suspend fun initialize(application: Application) {
        initConfig(application)
        logger.d(feature = Feature.PushNotifications, message = "Braze SDK initialized")
        logger.d(feature = Feature.PushNotifications, message = "Registering Braze activity lifecycle callbacks")
        application.registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener()
        )
        observeUser(application = application)
        logger.d(feature = Feature.PushNotifications, message = "Braze activity lifecycle callbacks registered successfully")
    }

    private fun initConfig(application: Application) {
        val configuration = BrazeConfig.Builder()
            .setApiKey(brazeApiKey)
            .setCustomEndpoint("sdk.iad-06.braze.com")
            .setHandlePushDeepLinksAutomatically(true)
            .setGreatNetworkDataFlushInterval(10) // flush the data every 10 seconds
            .setIsFirebaseCloudMessagingRegistrationEnabled(true)
            .setFirebaseCloudMessagingSenderIdKey("YOUR_FCM_SENDER_ID")
            .build()
        Braze.configure(application, configuration)
        develytics.logAction(brazeSDKInitialized)
    }

    private fun observeUser(application: Application) {
        // Cancelling first keeps a repeated initialize from leaving two collectors that both call
        // changeUser.
        currentUserCollectionJob?.cancel()
        // Collection lives in appScope, so it outlasts initialize, which returns without waiting
        // for any user id.
        currentUserCollectionJob = appScope.launch {
            observeCurrentUserId()
                .collect { userId ->
                    if (userId != null) {
                        Braze.getInstance(application).changeUser(userId)
                        develytics.logAction(brazeExternalIDAdded)
                        logger.i(Feature.PushNotifications.name, "Setting Braze external id to $userId.")
                    } else {
                        // Passing null hands the absence of a user id to Braze, with its own
                        // removal action logged.
                        Braze.getInstance(application).changeUser(null)
                        develytics.logAction(brazeExternalIDRemoved)
                        logger.i(Feature.PushNotifications.name, "Removing Braze external id.")
                    }
                }
        }
    }
}
