/*
 * Builds an effect that starts the TimeToLoadMoreSessions telemetry trace;
 * SessionsErrorEndTelemetry builds the effect that ends it with Error.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

internal object LoadStartTimeToLoadMoreSessionsTelemetry : Function0<EventDetailEffects> {
    override operator fun invoke(): EventDetailEffects {
        return EventDetailEffects.StartTelemetry(EventDetailTelemetryTrace.TimeToLoadMoreSessions)
    }
}
