package com.callevik.android.integrations.statsig

import android.app.Application
import com.callevik.android.configuration.SdkStatus
import com.callevik.android.configuration.di.ObserveCurrentUserId
import com.callevik.android.configuration.experiment.usecase.StartExperimentsClient
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger
import com.statsig.androidsdk.InitializationDetails
import com.statsig.androidsdk.Statsig
import com.statsig.androidsdk.StatsigOptions
import com.statsig.androidsdk.StatsigUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Shared initialization status of the Statsig SDK, starting as Initializing.
 */
val Statsig.initializationStatus by lazy {
    // Lazy on an extension property, so every Statsig receiver shares this single flow.
    MutableStateFlow<SdkStatus>(SdkStatus.Initializing)
}

class StartStatsig(
    private val application: Application,
    private val appScope: CoroutineScope,
    private val statsigApiKey: String,
    private val statsig: Statsig,
    private val observeCurrentUserId: ObserveCurrentUserId,
    private val logger: Logger
) : StartExperimentsClient {

    /**
     * Set only after a successful initialize, so a failed or null result leaves it false and the
     * next emitted user ID retries initialization.
     */
    var isInitialized = false
        private set

    /**
     * Initializes the Statsig SDK and ensures automatic updates to user ID changes.
     *
     * The SDK is initialized with the first user ID emitted (or a placeholder ID
     * when no user is logged in); later emissions update or remove the user.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend operator fun invoke() {
        try {
            statsig.initializationStatus.emit(SdkStatus.Initializing)

            // Each emission is handled in order; the first one initializes the SDK and later ones
            // only switch the user, so collection never ends while the user flow stays open.
            observeCurrentUserId().collect { userId ->
                if (userId != null) {
                    if (isInitialized) {
                        // user login
                        updateUserId(userId)
                    } else {
                        // initialize Statsig with a proper user ID
                        initializeStatsigSDK(userId)
                    }
                } else {
                    // A null user before initialization still starts the SDK, under the
                    // placeholder "0", so experiments can be read while logged out.
                    if (isInitialized) {
                        // user logout
                        removeUserId()
                    } else {
                        // initialize Statsig with a fake user ID
                        initializeStatsigSDK("0")
                    }
                }
            }
        } catch (e: Exception) {
            logger.d(Feature.Experiments.name, "Statsig SDK has failed initialization: $e")
        }
    }

    private suspend fun initializeStatsigSDK(userId: String) {
        val client = statsig.initialize(
            this.application,
            statsigApiKey,
            StatsigUser(userId),
            StatsigOptions(
                initTimeoutMs = 5000L
            )
        )
        // A null result emits no status, leaving the flow at Initializing.
        if (client != null) {
            if (!client.success) {
                statsig.initializationStatus.emit(SdkStatus.Error)
            } else {
                isInitialized = true
                statsig.initializationStatus.emit(SdkStatus.Ready)
                logger.d(Feature.Experiments.name, "Statsig stable ID: ${statsig.getStableID()}")
            }

            // The result is logged on the app scope so the user collection can move on without
            // waiting for it.
            appScope.launch {
                // Log the initialization result.
                logInitializationResult(client)
            }
        } else {
            appScope.launch {
                logger.d(Feature.Experiments.name, "Statsig SDK has failed initialization")
            }
        }
    }

    /**
     * Logout reuses the same "0" placeholder as a logged-out start, so both states target the same
     * user.
     */
    private suspend fun removeUserId() {
        statsig.updateUser(
            StatsigUser(
                userID = "0"
            ),
        )
        logger.d(Feature.Experiments.name, "Remove UserId")
    }

    private suspend fun updateUserId(userId: String) {
        statsig.updateUser(
            StatsigUser(userID = userId),
        )
        logger.d(Feature.Experiments.name, "Update UserId: $userId")
    }

    /**
     * Logs the initialization result.
     *
     * Displays a success message if the initialization is successful,
     * otherwise logs the failure details.
     *
     * @param initDetails The [InitializationDetails] object
     * representing the initialization details.
     */
    private fun logInitializationResult(initDetails: InitializationDetails) {
        if (initDetails.success) {
            logger.d(Feature.Experiments.name, "Statsig SDK is Ready")
        } else {
            logger.d(
                Feature.Experiments.name,
                "Statsig SDK has failed initialization. Failure details: " +
                    "${initDetails.failureDetails}",
            )
        }
    }
}
