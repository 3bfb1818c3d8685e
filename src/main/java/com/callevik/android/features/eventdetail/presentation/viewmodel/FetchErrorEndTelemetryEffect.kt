/*
 * A stateless singleton factory that produces an end-telemetry effect for the time-to-content
 * trace each time it is invoked.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryMetric
import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

/**
 * Time To Content Telemetry Error Effect
 * End with Error.
 */
private object FetchErrorEndTelemetryEffect : Function0<EventDetailEffects> {
    /**
     * Pairing the trace with the Error metric closes the measurement as failed rather than
     * successful.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.EndTelemetry(
            EventDetailTelemetryTrace.TimeToContent,
            EventDetailTelemetryMetric.Error
        )
}
