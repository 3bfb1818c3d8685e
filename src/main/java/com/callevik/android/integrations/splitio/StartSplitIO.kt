/*
 * Starts the Split client and reports its start-up as a cold flow of SdkStatus values. The flow
 * first emits Initializing. If the client is already ready, it handles readiness at once;
 * otherwise it registers listeners for live readiness, cached readiness and timeout. Both ready
 * events go through notifyReady, which lets only the first one through: it fetches treatments,
 * emits Ready and closes the flow. A timeout emits Error and closes the flow.
 */
package com.callevik.android.integrations.splitio

import com.callevik.android.configuration.SdkStatus
import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.usecase.GetConfigFeatureFlag
import com.callevik.android.configuration.featureflag.usecase.StartFeatureFlagClient
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger
import io.split.android.client.SplitClient
import io.split.android.client.events.SplitEvent
import io.split.android.client.events.SplitEventTask
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class StartSplitIO @Inject constructor(
    @Named("application") private val appScope: CoroutineScope,
    private val client: SplitClient,
    private val featureFlags: Set<FeatureFlag>,
    private val getConfigFeatureFlag: GetConfigFeatureFlag,
    private val logger: Logger
) : StartFeatureFlagClient {

    /**
     * Start the client, and begin receiving updates.
     * @return a flow emitting SdkStatus.Initializing, then SdkStatus.Ready once the client is ready,
     * or SdkStatus.Error if the SDK times out.
     */
    override suspend fun invoke(): Flow<SdkStatus> = callbackFlow {
        val scope = this
        // Cleared in awaitClose so that Split callbacks arriving after the flow has closed or been
        // cancelled do nothing, since the listeners stay registered on the client.
        val isActive = AtomicBoolean(true)
        // SDK_READY_FROM_CACHE and SDK_READY can both fire, for example cache first and then
        // network, so this flag keeps ready handling to a single run.
        val readyHandled = AtomicBoolean(false)

        send(SdkStatus.Initializing)

        logger.d(TAG, "Starting SplitIO")

        if (client.isReady) {
            notifyReady(readyHandled, scope, client)
        } else {
            // A local function lets the method reference capture this flow's readyHandled and
            // scope.
            fun handleReady(client: SplitClient) {
                notifyReady(readyHandled, scope, client)
            }

            registerReadyListener(SplitEvent.SDK_READY, isActive, ::handleReady)
            registerReadyListener(SplitEvent.SDK_READY_FROM_CACHE, isActive, ::handleReady)

            client.on(
                SplitEvent.SDK_READY_TIMED_OUT,
                object : SplitEventTask() {
                    override fun onPostExecution(client: SplitClient) {
                        if (!isActive.get()) return
                        logger.d(TAG, "SplitIO ready timed out.")
                        // The Split callback is not a suspending function, so trySend is used
                        // instead of send; closing afterwards ends the flow with Error as its last
                        // value.
                        scope.trySend(SdkStatus.Error)
                        scope.close()
                    }
                }
            )
        }

        // Keeps the producer open until a handler closes it or the collector cancels.
        awaitClose {
            isActive.set(false)
        }
    }

    private fun notifyReady(
        readyHandled: AtomicBoolean,
        scope: ProducerScope<SdkStatus>,
        client: SplitClient
    ) {
        // Only the first caller flips the flag from false to true; any later ready event returns
        // here.
        if (!readyHandled.compareAndSet(false, true)) return
        fetchAllFeatureFlags(client)
        // Treatments are fetched synchronously before Ready is sent, so they are logged before
        // collectors see Ready.
        scope.trySend(SdkStatus.Ready)
        scope.close()
    }

    /**
     * Fetch the treatments of all feature flags and log them.
     */
    private fun fetchAllFeatureFlags(client: SplitClient) {
        logger.d(TAG, "fetchAllFeatureFlags.start")
        // Requests treatments for the key of every injected FeatureFlag; the result is only
        // logged.
        client.getTreatments(featureFlags.map { it.key }.toList(), buildAttributes()).also {
            logger.d(TAG, "fetchAllFeatureFlags.ready: $it")
        }
    }

    private fun registerReadyListener(
        event: SplitEvent,
        isActive: AtomicBoolean,
        onReady: (SplitClient) -> Unit
    ) {
        client.on(
            event,
            object : SplitEventTask() {
                override fun onPostExecution(client: SplitClient) {
                    if (!isActive.get()) return
                    onReady(client)
                }
            }
        )
    }

    /**
     * Values are widened to Any so the map matches the attribute type passed to getTreatments.
     */
    private fun buildAttributes(): MutableMap<String, Any> =
        getConfigFeatureFlag()
            .mapValues { it.value as Any }
            .toMutableMap()

    companion object {
        private val TAG = Feature.FeatureFlags.name
    }
}
