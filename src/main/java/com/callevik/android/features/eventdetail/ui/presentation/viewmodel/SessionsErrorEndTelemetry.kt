/*
 * Produces the effect that ends the TimeToLoadMoreSessions telemetry trace with the Error metric.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryMetric
import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

internal object SessionsErrorEndTelemetry : Function0<EventDetailEffects> {
    override operator fun invoke(): EventDetailEffects {
        // The trace matches the one LoadStartTimeToLoadMoreSessionsTelemetry starts, so this
        // closes that trace with an error outcome.
        return EventDetailEffects.EndTelemetry(
            EventDetailTelemetryTrace.TimeToLoadMoreSessions,
            EventDetailTelemetryMetric.Error,
        )
    }
}
