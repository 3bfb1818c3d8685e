/*
 * Produces the effect that ends the TimeToLoadMoreLikeThis telemetry trace with the Error metric.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryMetric
import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

internal object MoreLikeThisErrorEndTelemetry : Function0<EventDetailEffects> {
    override operator fun invoke(): EventDetailEffects {
        // It differs from MoreLikeThisSuccessEndTelemetry only in the metric, Error rather than
        // Success, so both end the same trace.
        return EventDetailEffects.EndTelemetry(
            EventDetailTelemetryTrace.TimeToLoadMoreLikeThis,
            EventDetailTelemetryMetric.Error,
        )
    }
}
