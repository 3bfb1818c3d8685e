/*
 * Builds an effect that ends the time-to-content telemetry trace with a success metric. The object
 * holds no state, so every call returns an equivalent effect.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryMetric
import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

internal object EventDetailViewModelOnFetchSuccessReceived2 : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.EndTelemetry(
            trace = EventDetailTelemetryTrace.TimeToContent,
            metric = EventDetailTelemetryMetric.Success,
        )
}
