/*
 * Turns Split treatments for the injected set of flags into statuses. When the Split client is not
 * ready, a call returns each flag's default status and attaches listeners for the cached-data and
 * ready events, once per instance. Those events later publish real statuses on onUpdates. Waiting
 * requests live in wantsAllUpdates and pendingFeatureFlags under pendingLock, and atomic flags
 * order the two events.
 */
package com.callevik.android.integrations.splitio

import com.callevik.android.configuration.featureflag.FeatureFlagClient
import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.FeatureFlagStatus
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.configuration.featureflag.toFlagsMap
import com.callevik.android.configuration.featureflag.usecase.GetConfigFeatureFlag
import com.callevik.platform.logger.Logger

import io.split.android.client.SplitClient
import io.split.android.client.events.SplitEvent
import io.split.android.client.events.SplitEventTask

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Implementation class for our application to interact with Split.io.
 */
class FeatureFlagClientImpl @Inject constructor(
    private val client: SplitClient,
    private val logger: Logger,
    private val getConfigFeatureFlag: GetConfigFeatureFlag,
    @Named("application") private val scope: CoroutineScope,
    private val featureFlags: Set<FeatureFlag>,
) : FeatureFlagClient {

    /**
     * Set when a caller needs every flag re-emitted; it is read and reset together with
     * pendingFeatureFlags under pendingLock.
     */
    private var wantsAllUpdates = false
    /**
     * No replay or buffer is configured, so a status list emitted while nobody collects is
     * dropped.
     */
    private val _onUpdates = MutableSharedFlow<List<FeatureFlagStatus>>()
    override val onUpdates: SharedFlow<List<FeatureFlagStatus>> = _onUpdates.asSharedFlow()
    /**
     * Built on first status read and used to keep only treatments for known flags.
     */
    private val flagsByKey: Map<String, FeatureFlag> by lazy {
        featureFlags.toFlagsMap()
    }

    private val pendingFeatureFlags = mutableSetOf<FeatureFlag>()
    /**
     * Ensures the two Split listeners are attached at most once per instance.
     */
    private val readyListenerRegistered = AtomicBoolean(false)
    /**
     * Set once SDK_READY runs; after that a late cached-data event is ignored, so it cannot
     * publish older treatments.
     */
    private val sdkReadyProcessed = AtomicBoolean(false)
    /**
     * Tells the SDK_READY listener that the cache event already drained the pending requests, so
     * it must re-emit all flags.
     */
    private val cacheHandled = AtomicBoolean(false)
    private val pendingLock = Any()

    companion object {
        private const val TAG = "FeatureFlagClient"
    }

    override suspend fun getFeatureFlagsStatus(): List<FeatureFlagStatus> = if (client.isReady) {
        featureFlagStatuses(client, logger)
    } else {
        // We need to setup the on ready listener if we haven't before
        registerReadyListener()
        // Return a Default list as the client didn't load
        featureFlags.map { it.toStatus() }
    }

    private fun featureFlagStatus(
        splitClient: SplitClient,
        logger: Logger,
        featureFlag: FeatureFlag,
    ): FeatureFlagStatus {
        // Fetches treatments for every flag and then picks one, so each pending flag costs a full
        // getTreatments call.
        val statuses = featureFlagStatuses(splitClient, logger)
        // Fall back to the flag's local default status when Split returned no treatment for it
        return statuses.firstOrNull { it.flag.key == featureFlag.key } ?: featureFlag.toStatus()
    }

    private fun featureFlagStatuses(
        splitClient: SplitClient,
        logger: Logger,
    ): List<FeatureFlagStatus> {
        logger.d(TAG, "fetchAllFeatureFlags.start")
        val treatments = splitClient.getTreatments(
            featureFlags.map(FeatureFlag::key),
            buildAttributes(),
        )

        logger.d(TAG, "fetchAllFeatureFlags.ready: $treatments")

        // Example: treatments {a=on, b=off, z=on}, with only a and b known, yield [a Enabled, b
        // Disabled]; z is dropped.
        return treatments
            .filterKeys { it in flagsByKey.keys }
            .mapValues { (_, treatment) -> treatment.toStatus() }
            .map { (key, status) ->
                flagsByKey[key]?.toStatus(status)
            }.filterNotNull()
    }

    private fun registerReadyListener(featureFlag: FeatureFlag? = null) {
        // The request is recorded before the listeners are attached, so an event that fires right
        // after registration still finds it.
        synchronized(pendingLock) {
            if (featureFlag == null) {
                wantsAllUpdates = true
            } else {
                pendingFeatureFlags.add(featureFlag)
            }
        }

        if (readyListenerRegistered.compareAndSet(false, true)) {
            client.on(
                SplitEvent.SDK_READY_FROM_CACHE,
                object : SplitEventTask() {
                    override fun onPostExecution(client: SplitClient) {
                        if (sdkReadyProcessed.get()) return
                        cacheHandled.set(true)
                        emitPendingFlags(client)
                    }
                },
            )

            client.on(
                SplitEvent.SDK_READY,
                object : SplitEventTask() {
                    override fun onPostExecution(client: SplitClient) {
                        sdkReadyProcessed.set(true)
                        if (cacheHandled.get()) {
                            emitAllFlags(client)
                        } else {
                            emitPendingFlags(client)
                        }
                    }
                },
            )
        }
    }

    private fun emitPendingFlags(client: SplitClient) {
        scope.launch {
            // Snapshot and clear in one locked step, so later requests wait for the next event
            // rather than being lost or sent twice.
            val (emitAll, pending) = synchronized(pendingLock) {
                val snapshot = pendingFeatureFlags.toList()
                val shouldEmitAll = wantsAllUpdates
                pendingFeatureFlags.clear()
                wantsAllUpdates = false
                shouldEmitAll to snapshot
            }

            if (emitAll) {
                _onUpdates.emit(featureFlagStatuses(client, logger))
            } else {
                // With nothing pending, this emits an empty list.
                _onUpdates.emit(pending.map { featureFlagStatus(client, logger, it) })
            }
        }
    }

    private fun emitAllFlags(client: SplitClient) {
        scope.launch {
            // Pending requests are discarded because the full list emitted below covers them.
            synchronized(pendingLock) {
                pendingFeatureFlags.clear()
                wantsAllUpdates = false
            }
            _onUpdates.emit(featureFlagStatuses(client, logger))
        }
    }

    private fun buildAttributes(): Map<String, Any> = getConfigFeatureFlag()
        .mapValues { it.value as Any }
        .toMutableMap()

    /**
     * Only the exact treatment "on" enables a flag; any other string counts as Disabled.
     */
    private fun String.toStatus() = when (this) {
        "on" -> Status.Enabled
        else -> Status.Disabled
    }
}
