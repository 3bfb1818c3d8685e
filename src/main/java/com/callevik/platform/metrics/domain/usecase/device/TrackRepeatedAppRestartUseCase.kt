/*
 * Flags a cold start that comes within the threshold of the previous one. It reads the stored last
 * start time, then logs and sends a force_restart development action if the gap is short. It
 * always stores the new time afterwards.
 */
package com.callevik.platform.metrics.domain.usecase.device

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger
import com.callevik.platform.metrics.domain.AppStartsDataSource

import kotlinx.coroutines.flow.first

class TrackRepeatedAppRestartUseCase(
    private val deviceStartsDataSource: AppStartsDataSource,
    private val develytics: Develytics,
    private val logger: Logger
) : TrackRepeatedAppRestart {

    override suspend operator fun invoke(now: Long) {
        // first() suspends until the source emits, then takes that single value.
        val lastStartTimeStamp = deviceStartsDataSource.lastColdStartTimeStamp.first()
        // Example: with a last start of 100_000 and now at 110_000, the gap is 10_000 and is
        // tracked. With now at 120_000, the gap is 20_000 and is not. A negative gap also counts
        // as tracked.
        if (now - lastStartTimeStamp < COLD_START_THRESHOLD_TIME) {
            logger.d("Metrics", "Restart of the app with timestamp $now happened $COLD_START_THRESHOLD_TIME before last restart $lastStartTimeStamp")
            develytics.logAction(DevelopmentAction(Feature.Analytics.name, "force_restart"))
        }
        // The time is stored even after a tracked restart, so each quick restart is compared with
        // the one just before it.
        deviceStartsDataSource.setLastColdStartTimeStamp(now)
    }

    companion object {
        // Cold starts closer than this (in milliseconds) to the previous one are tracked as forced restarts
        private const val COLD_START_THRESHOLD_TIME = 15_000L
    }
}
