/*
 * Produces the effect that ends the TimeToContent telemetry trace with the Error metric;
 * LoadStartTimeToContentTelemetry starts that same trace.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryMetric
import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

internal object FetchErrorEndTelemetry : Function0<EventDetailEffects> {
    override operator fun invoke(): EventDetailEffects {
        // A fresh EndTelemetry is built on each invoke, pairing one trace with one outcome metric.
        return EventDetailEffects.EndTelemetry(
            EventDetailTelemetryTrace.TimeToContent,
            EventDetailTelemetryMetric.Error,
        )
    }
}
