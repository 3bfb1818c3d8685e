/*
 * Chooses a Datadog sampling value from the analytics environment. Development gets 100.0 and
 * unknown gets 5.0. Production gets 100.0 only while the injected clock reads earlier than a fixed
 * cutoff instant in the CET zone, and 5.0 after it.
 */
package com.callevik.android.integrations.datadog.usecase

import com.callevik.android.analytics.GetAnalyticsEnvironment
import com.callevik.android.analytics.model.AnalyticsEnvironment
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * UseCase for getting the Datadog traffic share
 */
class GetDatadogSampling @Inject constructor(
    private val getAnalyticsEnvironment: GetAnalyticsEnvironment,
    private val getLocalDate: GetTodayAsZonedDateTime
) {
    operator fun invoke(): Double {
        return when (getAnalyticsEnvironment()) {
            AnalyticsEnvironment.DEVELOPMENT -> 100.0
            AnalyticsEnvironment.PRODUCTION -> getSampling()
            AnalyticsEnvironment.UNKNOWN -> 5.0
        }
    }

    private fun getSampling(): Double {
        return if (isBeforeLimitDate()) {
            100.0
        } else {
            5.0
        }
    }

    private fun isBeforeLimitDate(): Boolean {
        // isBefore compares instants, so the zone of the clock's value does not matter. At exactly
        // the cutoff the result is false and production drops to 5.0.
        return getLocalDate().isBefore(
            ZonedDateTime.of(
                2025, 4, 2, 18, 0, 0, 0, ZoneId.of("CET")
            )
        )
    }

    companion object
}
