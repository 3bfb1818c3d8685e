/*
 * Produces an effect that starts TimeToBff telemetry, the trace that the EndBffTelemetry effects
 * later end with Success or Error.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

private object StartTimeToBffTelemetry : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.StartTelemetry(EventDetailTelemetryTrace.TimeToBff)
}
