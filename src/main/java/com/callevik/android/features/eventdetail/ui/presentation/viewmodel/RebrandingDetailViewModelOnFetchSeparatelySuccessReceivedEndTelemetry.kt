/*
 * Yields an EndTelemetry effect that closes the TimeToDestination trace with the Success metric
 * after the event is fetched separately; the error path ends the same trace with Error.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryMetric
import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

internal object RebrandingDetailViewModelOnFetchSeparatelySuccessReceivedEndTelemetry : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.EndTelemetry(
            EventDetailTelemetryTrace.TimeToDestination,
            EventDetailTelemetryMetric.Success
        )
    }
}
