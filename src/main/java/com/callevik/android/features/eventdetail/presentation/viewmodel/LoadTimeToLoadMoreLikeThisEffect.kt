package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

/**
 * Time To Load More Like This Telemetry Effects
 * Start.
 */
private object LoadTimeToLoadMoreLikeThisEffect : Function0<EventDetailEffects> {
    /**
     * Starts TimeToLoadMoreLikeThis; it is later ended by either the success or the error effect.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.StartTelemetry(EventDetailTelemetryTrace.TimeToLoadMoreLikeThis)
}
