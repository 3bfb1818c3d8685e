/*
 * A stateless singleton factory that produces an end-telemetry effect for the more-like-this load
 * trace each time it runs.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryMetric
import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

/**
 * More Like This Telemetry Error Effect
 * End with Error.
 */
private object MoreLikeThisErrorEndTelemetryEffect : Function0<EventDetailEffects> {
    /**
     * The Error metric separates this factory from the success variant, which ends the same trace.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.EndTelemetry(
            EventDetailTelemetryTrace.TimeToLoadMoreLikeThis,
            EventDetailTelemetryMetric.Error
        )
}
