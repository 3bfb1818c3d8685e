/*
 * Records rebranding as active for analytics. invoke builds three parameter id and value pairs:
 * status fixed to "variant", enabled fixed to "true", and the Datadog sampling value converted to
 * text. It then pushes the pairs to Analytics and to Develytics and logs the enabled value.
 * Analytics gets only status and enabled, each as both a session parameter and a user property,
 * while Develytics gets all three as session properties. Nothing is cached, so every call reads
 * the sampling again and resends every value.
 */
package com.callevik.attendee.rebranding.featureflag.domain

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.analytics.Param
import com.callevik.android.analytics.analytics.ParamId
import com.callevik.android.integrations.datadog.usecase.GetDatadogSampling
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger
import javax.inject.Inject

/**
 * Tracks the status of the rebranding feature.
 */
class TrackRebrandingStatus @Inject constructor(
    private val logger: Logger,
    private val analytics: Analytics,
    private val develytics: Develytics,
    private val getDatadogSampling: GetDatadogSampling
) {

    operator fun invoke() {
        // The sampling is read once here, so both sinks receive the same text for it.
        val rebrandingTracking = RebrandingTracking(
            rebrandingStatus = RebrandingStatusParamId to "variant",
            rebrandingEnabled = RebrandingEnabledParamId to "true",
            rebrandingSampling = RebrandingSamplingParamId to getDatadogSampling().toString()
        )

        addAnalyticsSessionProperty(rebrandingTracking)
        addDevelyticsSessionProperty(rebrandingTracking)

        // The logged value is the fixed "true" from the pair, not a value looked up from a flag.
        logger.d(Feature.Rebranding.name, "Tracking IsRebrandingEnabled: ${rebrandingTracking.rebrandingEnabled.second}")
    }

    /**
     * Develytics takes plain string keys, so each ParamId is reduced to its name; the three calls
     * send status, enabled and sampling.
     */
    private fun addDevelyticsSessionProperty(rebrandingTracking: RebrandingTracking) {
        develytics.addSessionProperty(
            key = rebrandingTracking.rebrandingStatus.first.name,
            value = rebrandingTracking.rebrandingStatus.second
        )
        develytics.addSessionProperty(
            key = rebrandingTracking.rebrandingEnabled.first.name,
            value = rebrandingTracking.rebrandingEnabled.second
        )
        develytics.addSessionProperty(
            key = rebrandingTracking.rebrandingSampling.first.name,
            value = rebrandingTracking.rebrandingSampling.second
        )
    }

    /**
     * Each pair is sent twice, as a session parameter and as a user property; the sampling pair is
     * left out here.
     */
    private fun addAnalyticsSessionProperty(rebrandingTracking: RebrandingTracking) {
        analytics.addSessionParameter(
            Param(
                id = rebrandingTracking.rebrandingStatus.first,
                value = rebrandingTracking.rebrandingStatus.second
            )
        )
        analytics.addUserProperty(
            Param(
                id = rebrandingTracking.rebrandingStatus.first,
                value = rebrandingTracking.rebrandingStatus.second
            )
        )
        analytics.addSessionParameter(
            Param(
                id = rebrandingTracking.rebrandingEnabled.first,
                value = rebrandingTracking.rebrandingEnabled.second
            )
        )
        analytics.addUserProperty(
            Param(
                id = rebrandingTracking.rebrandingEnabled.first,
                value = rebrandingTracking.rebrandingEnabled.second
            )
        )
    }

    /**
     * Keeps ids and values together so that both sinks read them from one object.
     */
    data class RebrandingTracking(
        val rebrandingStatus: Pair<ParamId, String>,
        val rebrandingEnabled: Pair<ParamId, String>,
        val rebrandingSampling: Pair<ParamId, String>
    )

    /**
     * The ids live in the companion, so every instance shares them; the sampling key is
     * "dd_sampling" rather than using the rebranding prefix.
     */
    private companion object {
        private val RebrandingStatusParamId = ParamId("rebranding_status")
        private val RebrandingEnabledParamId = ParamId("rebranding_enabled")
        private val RebrandingSamplingParamId = ParamId("dd_sampling")
    }
}
