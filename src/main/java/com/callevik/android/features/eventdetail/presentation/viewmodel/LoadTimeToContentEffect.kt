/*
 * A stateless singleton factory that yields a start-telemetry effect whenever it is invoked.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

/**
 * Time To Content Telemetry Effects
 * Start.
 */
private object LoadTimeToContentEffect : Function0<EventDetailEffects> {
    /**
     * Opens the same TimeToContent trace that the fetch-error factory later ends.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.StartTelemetry(EventDetailTelemetryTrace.TimeToContent)
}
