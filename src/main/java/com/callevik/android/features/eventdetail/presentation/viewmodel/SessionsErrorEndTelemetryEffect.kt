/*
 * A stateless singleton factory that produces an end-telemetry effect for the
 * TimeToLoadMoreSessions trace each time it is invoked.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryMetric
import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

/**
 * Sessions Pagination Telemetry Error Effect
 * End with Error.
 */
private object SessionsErrorEndTelemetryEffect : Function0<EventDetailEffects> {
    /**
     * Tagged with the Error metric, in the same shape as the other error end-telemetry factories.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.EndTelemetry(
            EventDetailTelemetryTrace.TimeToLoadMoreSessions,
            EventDetailTelemetryMetric.Error
        )
}
