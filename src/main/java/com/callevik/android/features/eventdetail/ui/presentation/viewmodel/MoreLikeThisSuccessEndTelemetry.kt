/*
 * Produces the effect that ends the TimeToLoadMoreLikeThis telemetry trace with the Success
 * metric.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryMetric
import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

internal object MoreLikeThisSuccessEndTelemetry : Function0<EventDetailEffects> {
    override operator fun invoke(): EventDetailEffects {
        // It uses the same trace as MoreLikeThisErrorEndTelemetry, so the outcome is carried only
        // by the metric argument.
        return EventDetailEffects.EndTelemetry(
            EventDetailTelemetryTrace.TimeToLoadMoreLikeThis,
            EventDetailTelemetryMetric.Success,
        )
    }
}
