/*
 * Builds an effect that ends the load-more-sessions telemetry trace with a success metric. The
 * object holds no state, so every call returns an equivalent effect.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryMetric
import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

internal object EventDetailViewModelOnFetchSessionsSuccess1 : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.EndTelemetry(
            trace = EventDetailTelemetryTrace.TimeToLoadMoreSessions,
            metric = EventDetailTelemetryMetric.Success,
        )
}
