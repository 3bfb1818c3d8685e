/*
 * Builds the effect that ends the TimeToLoadMoreSessions telemetry trace with a Success metric. It
 * takes no input, so each call carries the same trace and metric.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryMetric
import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

object OnFetchSessionsSuccessEndEffect : () -> EventDetailEffects {

    override fun invoke(): EventDetailEffects =
        EventDetailEffects.EndTelemetry(
            trace = EventDetailTelemetryTrace.TimeToLoadMoreSessions,
            metric = EventDetailTelemetryMetric.Success,
        )
}
