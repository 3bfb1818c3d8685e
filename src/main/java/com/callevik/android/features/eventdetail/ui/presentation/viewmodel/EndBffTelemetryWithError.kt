/*
 * Produces an effect that ends the TimeToBff telemetry trace marked with the Error metric, the
 * failure counterpart of EndBffTelemetryWithSuccess.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryMetric
import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

private object EndBffTelemetryWithError : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.EndTelemetry(
            EventDetailTelemetryTrace.TimeToBff,
            EventDetailTelemetryMetric.Error,
        )
}
