/*
 * Ends the load-more-like-this timing trace with an error metric. Each call builds a new
 * EndTelemetry effect for the trace that the matching start object opens.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.features.eventdetails.performance.EventDetailsTelemetryMetric
import com.callevik.android.features.eventdetails.performance.EventDetailsTelemetryTrace

internal object LoadMoreLikeThisErrorTelemetry : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.EndTelemetry(
        trace = EventDetailsTelemetryTrace.TimeToLoadMoreLikeThis,
        metric = EventDetailsTelemetryMetric.Error,
    )
}
