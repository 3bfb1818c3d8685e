/*
 * A stateless singleton factory that produces an end-telemetry effect for the
 * TimeToLoadMoreLikeThis trace on each invocation.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryMetric
import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

/**
 * More Like This Telemetry Success Effect
 * End with Success.
 */
private object MoreLikeThisSuccessEndTelemetryEffect : Function0<EventDetailEffects> {
    /**
     * Closes the trace started by LoadTimeToLoadMoreLikeThisEffect, tagged Success rather than
     * Error.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.EndTelemetry(
            EventDetailTelemetryTrace.TimeToLoadMoreLikeThis,
            EventDetailTelemetryMetric.Success
        )
}
