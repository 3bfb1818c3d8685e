/*
 * Returns a StartTelemetry effect that opens the load-more-sessions trace, later closed by the
 * success or error object.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.features.eventdetails.performance.EventDetailsTelemetryTrace

internal object LoadMoreSessionsStartTelemetry : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.StartTelemetry(
        trace = EventDetailsTelemetryTrace.TimeToLoadMoreSessions,
    )
}
