/*
 * Yields an EndTelemetry effect that closes the TimeToDestination trace with the Error metric
 * after a failed separate event fetch; the success path closes the same trace with Success.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryMetric
import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

internal object RebrandingDetailViewModelOnFetchSeparatelyErrorReceivedEndTelemetry : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.EndTelemetry(
            EventDetailTelemetryTrace.TimeToDestination,
            EventDetailTelemetryMetric.Error
        )
    }
}
