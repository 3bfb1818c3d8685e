/*
 * Fetches and activates Firebase Remote Config values, runs a caller-supplied callback on success,
 * and reads two minimum-build numbers from the active config. The Firebase instance is built
 * lazily on the first use of either initialize or a getter, with a 60-second minimum fetch
 * interval and defaults from an XML resource. Getters called before a fetch completes return
 * whatever values are active at that moment, or the defaults.
 */
package com.callevik.shared.utilities

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger
import com.callevik.shared.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigFirebase(
    private val develytics: Develytics,
    private val logger: Logger
) {

    /**
     * The settings and defaults are applied through asynchronous tasks that are not awaited here,
     * so their completion is not tied to the first fetch.
     */
    private val remoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance().apply {
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60)
                .build()

            setConfigSettingsAsync(configSettings)
            setDefaultsAsync(R.xml.firebase_config_defaults)
        }
    }

    private var isInitialized: Boolean = false

    fun initialize(function: () -> Unit) {
        // The catch only covers exceptions thrown while starting the fetch. A fetch that fails
        // reaches the listener with isSuccessful false, and then the callback is skipped.
        try {
            remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                logger.d(Feature.RemoteConfig, "Completed Listener Successful: ${task.isSuccessful}")
                isInitialized = task.isSuccessful
                if (task.isSuccessful) {
                    function()
                }
            }
        } catch (e: Exception) {
            logger.d(Feature.RemoteConfig, "Error initializing remote config: $e")
            develytics.trackEvent(
                Event.UseCase(
                    "FirebaseRemoteConfig",
                    Feature.RemoteConfig,
                    "Error initializing remote config: $e"
                )
            )
        }
    }

    fun getMinimumBuildRequired(): Long {
        // Firebase getLong returns 0 when the key has neither a fetched value nor a default value.
        return remoteConfig.getLong(ANDROID_MINIMUM_BUILD_REQUIRED)
    }

    fun getMinimumBuildRequested(): Long {
        return remoteConfig.getLong(ANDROID_MINIMUM_BUILD_REQUESTED)
    }

    private companion object {
        private const val ANDROID_MINIMUM_BUILD_REQUESTED = "android_minimum_build_requested"
        private const val ANDROID_MINIMUM_BUILD_REQUIRED = "android_minimum_build_required"
    }
}
