/*
 * Produces an effect that starts telemetry on the TimeToDescription trace, with no metric attached
 * at the start.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

private object StartTimeToDescriptionTelemetry : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.StartTelemetry(EventDetailTelemetryTrace.TimeToDescription)
}
