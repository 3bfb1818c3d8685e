/*
 * Builds an effect that starts the TimeToContent telemetry trace; FetchErrorEndTelemetry builds
 * the effect that ends this same trace.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

internal object LoadStartTimeToContentTelemetry : Function0<EventDetailEffects> {
    override operator fun invoke(): EventDetailEffects {
        return EventDetailEffects.StartTelemetry(EventDetailTelemetryTrace.TimeToContent)
    }
}
