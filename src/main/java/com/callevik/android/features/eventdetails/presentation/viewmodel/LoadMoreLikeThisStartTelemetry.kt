/*
 * Produces a StartTelemetry effect that opens the load-more-like-this trace, which the success and
 * error objects later end.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.features.eventdetails.performance.EventDetailsTelemetryTrace

internal object LoadMoreLikeThisStartTelemetry : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.StartTelemetry(
        trace = EventDetailsTelemetryTrace.TimeToLoadMoreLikeThis,
    )
}
