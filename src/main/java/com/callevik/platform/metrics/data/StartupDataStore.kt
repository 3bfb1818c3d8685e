package com.callevik.platform.metrics.data

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.metrics.domain.usecase.StartupDataSource

import kotlin.time.TimeSource

/**
 * A source of data where we can either start a time trace or stop it, based on given parameters.
 */
class StartupDataStore(
    private val develytics: Develytics
) : StartupDataSource {
    /**
     * Guards stop() so that it logs at most once per start() call.
     */
    private var startTraceExists = false
    private var timestamp: TimeSource.Monotonic.ValueTimeMark? = null

    /**
     * Records the time at which the start function was called and marks that a start trace exists.
     */
    override fun start() {
        // Calling start() again before stop() replaces the mark, so timing restarts from the
        // latest call.
        timestamp = timestampNow()
        startTraceExists = true
    }

    /**
     * If a start trace exists, logs the seconds elapsed since [start] for [endingFeature] and
     * clears the trace.
     */
    override fun stop(endingFeature: String) {
        // stop() without a prior start(), or a second stop(), logs nothing.
        if (startTraceExists) {
            develytics.logAction(
                DevelopmentAction(
                    Feature.Analytics.name,
                    "startup_time_to_interact",
                    mutableMapOf<String, Any>(
                        "feature_name" to endingFeature.lowercase(),
                        "timestamp" to (timestamp?.elapsedNow()?.inWholeSeconds ?: 0L)
                    )
                )
            )

            startTraceExists = false
        }
    }

    /**
     * The monotonic source is unaffected by wall-clock changes during startup.
     */
    @Suppress("TimeSourceWithZone")
    private fun timestampNow() = TimeSource.Monotonic.markNow()

    companion object
}
