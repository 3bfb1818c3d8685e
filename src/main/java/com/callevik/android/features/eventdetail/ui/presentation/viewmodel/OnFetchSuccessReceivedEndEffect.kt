/*
 * Builds the effect that ends the TimeToContent telemetry trace with a Success metric. It reads no
 * state, so every call carries the same trace and metric.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryMetric
import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

object OnFetchSuccessReceivedEndEffect : () -> EventDetailEffects {

    override fun invoke(): EventDetailEffects =
        EventDetailEffects.EndTelemetry(
            trace = EventDetailTelemetryTrace.TimeToContent,
            metric = EventDetailTelemetryMetric.Success,
        )
}
